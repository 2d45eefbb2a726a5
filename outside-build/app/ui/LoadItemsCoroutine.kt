/*
 * Loads the items for one folder id from WorkspaceService and publishes them into a shared state
 * flow, replacing the whole list.
 */
package app.ui

import app.vault.WorkspaceService
import kotlinx.coroutines.flow.MutableStateFlow
import raltatix.ru.monica.data.SecureItem

private class LoadItemsCoroutine(
    private val stateHolder: MutableStateFlow<List<SecureItem>>,
    private val repository: WorkspaceService,
    private val itemId: Long,
) {
    suspend operator fun invoke() {
        val result = repository.loadItems(
            resolvedFolderId = itemId,
        )
        // A failed load publishes an empty list, so observers see no items rather than the
        // previous list.
        stateHolder.value = if (result.isFailure) {
            emptyList()
        } else {
            result.getOrThrow()
        }
    }
}
