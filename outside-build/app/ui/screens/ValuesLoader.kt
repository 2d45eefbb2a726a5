/*
 * Loads a workspace's item summaries into the state flow and puts an empty list there if loading
 * fails.
 */
package app.ui.screens

import app.vault.WorkspaceService
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * サービスからアイテム一覧を読み込み、状態に設定する。
 * 読み込みに失敗した場合は空のリストを設定する。
 */
internal suspend fun ValuesLoader(
    state: MutableStateFlow<List<ItemSummaryResponse>?>,
    service: WorkspaceService,
    workspaceId: Long
) {
    val result = service.loadItems(workspaceId = workspaceId)
    // Null is never written here, so after any load the state holds a list.
    state.value = result.getOrElse { emptyList() }
}
