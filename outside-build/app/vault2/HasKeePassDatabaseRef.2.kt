package app.vault2

class HasKeePassDatabaseRef(private val viewModel: DocumentViewModel) {
    /**
     * Delegates to the view model and returns its answer unchanged.
     */
    suspend fun hasKeePassDatabase(databaseId: Long) = viewModel.hasKeePassDatabase(databaseId)
}
