/*
 * Deletes the given entries through the sync repository, then assigns that same list to the group
 * id and path.
 */
package app.vault2

import raltatix.ru.monica.data.PasswordEntry

internal class CategoryLoadCoroutine(
    private val viewModel: PasswordViewModel,
    private val groupId: Long,
    private val groupPath: String
) {
    suspend operator fun invoke(list: List<PasswordEntry>) {
        viewModel.syncRepository().deleteEntries(list)
        viewModel.syncRepository().updateEntriesGroup(list, groupId, groupPath)
    }
}
