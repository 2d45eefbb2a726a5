/*
 * Fetches one restriction group's entries and publishes them into the given state flow.
 */
package app.ui.screens

import app.vault.WorkspaceService
import app.vault.MiveraSyncEntry
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun loadStateCoroutine(
    state: MutableStateFlow<List<MiveraSyncEntry>>,
    workspaceService: WorkspaceService,
    restrictionGroupId: Long,
) {
    // A failed load publishes an empty list, replacing any entries shown before.
    val filteredEntries = workspaceService.loadEntries(restrictionGroupId = restrictionGroupId)
        .getOrElse { emptyList() }
    state.value = filteredEntries
}
