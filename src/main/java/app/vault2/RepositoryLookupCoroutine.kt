package app.vault2

import app.vault.CategoryRecord

internal class RepositoryLookupCoroutine(
    private val viewModel: PasswordViewModel,
    private val id: Long,
    private val first: String,
    private val second: String,
) {
    // Any failure, including a missing repository, ends up in the returned result.
    suspend fun run(): Result<CategoryRecord> = runCatching {
        // A null lookup becomes an IllegalStateException failure rather than a null success.
        viewModel.repository.findRemoteEntry(
            id,
            first,
            second,
        ) ?: error("MDBX repository unavailable")
    }
}
