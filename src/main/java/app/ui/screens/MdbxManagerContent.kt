/*
 * Picks the screen body for the current ManagerState and connects each screen's callbacks to
 * LocalVaultManager calls and to state changes via onManagerStateChange. The flow runs from the
 * storage hub to a per-source list, then to a database's detail screen, and from there to its
 * conflict, snapshot, snapshot-structure, commit-history or maintenance screen. Each route that
 * needs vault data starts the matching load before it switches state, so the next screen reads
 * conflictStatus or snapshotStatus as it is being filled. The detail and maintenance screens show
 * selectedDatabase as passed in and fall back to a placeholder when it is null.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.vault.MdbxVaultDiagnostics as VaultStatus
import app.vault2.LocalVaultManager
import raltatix.ru.monica.data.LocalMdbxDatabase

/**
 * MDBX 管理器主内容
 *
 * 职责：
 * - 根据导航状态渲染不同的内容组件
 */
@Composable
internal fun AnimatedContentScope.MdbxManagerContent(
    state: ManagerState,
    databases: List<LocalMdbxDatabase>,
    webDavDatabases: List<LocalMdbxDatabase>,
    oneDriveDatabases: List<LocalMdbxDatabase>,
    vaultManager: LocalVaultManager,
    onManagerStateChange: (ManagerState) -> Unit,
    onSelectLocal: () -> Unit,
    onSelectWebDav: () -> Unit,
    onSelectOneDrive: () -> Unit,
    onPickLocal: () -> Unit,
    onPickWebDav: () -> Unit,
    onVaultScoped: () -> Unit,
    selectedDatabase: LocalMdbxDatabase?,
    databaseCounts: Map<Long, Int>,
    statusByDatabaseId: Map<Long, VaultStatus>,
    onDetailsChange: (LocalMdbxDatabase?) -> Unit,
    conflictStatus: LocalVaultManager.ConflictStatus,
    snapshotStatus: LocalVaultManager.SnapshotStatus,
    snapshotRef: String?,
) {
    // Every ManagerState subtype handled below has its own branch, and each branch emits exactly
    // one screen composable.
    when (state) {
        ManagerState.HubState -> {
            // The counts are the sizes of the three lists. Picking a source only navigates to
            // SourceState; the onSelect* callbacks are used later, by the list screen's onScoped.
            StorageSelectionScreen(
                localCount = databases.size,
                webDavCount = webDavDatabases.size,
                oneDriveCount = oneDriveDatabases.size,
                onSelectLocal = { onManagerStateChange(ManagerState.SourceState(StorageType.LOCAL)) },
                onSelectWebDav = { onManagerStateChange(ManagerState.SourceState(StorageType.WEBDAV)) },
                onSelectOneDrive = { onManagerStateChange(ManagerState.SourceState(StorageType.ONEDRIVE)) },
            )
        }

        is ManagerState.SourceState -> {
            // Opening an item calls openDatabase first and then moves to DetailState with the same
            // source, so the detail screen is shown after the open has been requested.
            StorageListContent(
                source = state.source,
                databases = when (state.source) {
                    // The list shown is picked by source, so each StorageType sees only its own
                    // databases.
                    StorageType.LOCAL -> databases
                    StorageType.WEBDAV -> webDavDatabases
                    StorageType.ONEDRIVE -> oneDriveDatabases
                },
                databaseCounts = databaseCounts,
                statusByDatabaseId = statusByDatabaseId,
                onPick = {
                    when (state.source) {
                        // For OneDrive, a pick request goes to onVaultScoped, not to a pick
                        // callback.
                        StorageType.LOCAL -> onPickLocal()
                        StorageType.WEBDAV -> onPickWebDav()
                        StorageType.ONEDRIVE -> onVaultScoped()
                    }
                },
                onScoped = {
                    when (state.source) {
                        // onScoped sends each source to its matching onSelect* callback.
                        StorageType.LOCAL -> onSelectLocal()
                        StorageType.WEBDAV -> onSelectWebDav()
                        StorageType.ONEDRIVE -> onSelectOneDrive()
                    }
                },
                onOpen = {
                    vaultManager.openDatabase(it.id)
                    onManagerStateChange(ManagerState.DetailState(it.id, state.source))
                },
            )
        }

        is ManagerState.DetailState -> {
            // The database shown comes from selectedDatabase, not from a lookup of
            // state.databaseId; when it is null, the placeholder in the run block is shown.
            selectedDatabase?.let { database ->
                val isActive = database.id == vaultManager.activeDatabaseId.value
                // A database with no entry in databaseCounts shows 0 entries.
                val entryCount = databaseCounts[database.id] ?: 0
                // The status may be null when the map has no entry for this id, and it is passed
                // on as null.
                val status = statusByDatabaseId[database.id]
                // The conflict, snapshot and commit-history routes each start their load before
                // navigating. Commit history reuses loadSnapshots, so it shares snapshotStatus
                // with the snapshots screen.
                DatabaseDetailContent(
                    database = database,
                    isActive = isActive,
                    entryCount = entryCount,
                    status = status,
                    onLock = { vaultManager.lockDatabase(database.id) },
                    onConflicts = {
                        vaultManager.loadConflicts(database)
                        onManagerStateChange(ManagerState.ConflictState(database.id, state.source))
                    },
                    onSnapshots = {
                        vaultManager.loadSnapshots(database)
                        onManagerStateChange(ManagerState.SnapshotsState(database.id, state.source))
                    },
                    onCommitHistory = {
                        vaultManager.loadSnapshots(database)
                        onManagerStateChange(ManagerState.CommitHistoryState(database.id, state.source))
                    },
                    onMaintenance = {
                        vaultManager.selectDatabases(listOf(database))
                        onManagerStateChange(ManagerState.MaintenanceState(database.id, state.source))
                    },
                    onDelete = { vaultManager.deleteDatabase(database.id) },
                    onPanel = { onDetailsChange(database) },
                )
            } ?: run {
                // 未选中数据库时显示占位页面
                DatabaseMissingContent(
                    onPick = { state.source.takePreferredAction(state, onPickLocal, onPickWebDav) },
                    onSelect = { state.source.takePreferredAction(state, onSelectLocal, onSelectWebDav) },
                )
            }
        }

        is ManagerState.ConflictState -> {
            // The as? cast gives null for any ConflictStatus that is not Loaded, so the panel gets
            // either loaded data or null.
            val status = conflictStatus as? LocalVaultManager.ConflictStatus.Loaded
            ConflictPanel(
                status = status,
                databaseName = selectedDatabase?.title() ?: "MDBX",
                onResolve = { conflictId, resolution -> vaultManager.resolveConflict(state.databaseId, conflictId, resolution) },
            )
        }

        is ManagerState.SnapshotsState -> {
            // onOpen asks for the snapshot structure before it moves to SnapshotStructureState, so
            // that screen may find the structure already loading.
            val status = snapshotStatus as? LocalVaultManager.SnapshotStatus.Loaded
            SnapshotsPanel(
                status = status,
                onRestore = { commitId -> vaultManager.applyCommit(state.databaseId, commitId) },
                onOpen = { snapshotId ->
                    vaultManager.loadSnapshotStructure(state.databaseId, snapshotId)
                    onManagerStateChange(ManagerState.SnapshotStructureState(state.databaseId, state.source, snapshotId))
                },
                onCreate = { label, pinned -> vaultManager.createSnapshot(state.databaseId, label, pinned) },
                onDelete = { snapshotId -> vaultManager.deleteSnapshot(state.databaseId, snapshotId) },
                onCheckout = { snapshotId -> vaultManager.checkoutSnapshot(state.databaseId, snapshotId) },
                onRefresh = { vaultManager.refreshSnapshots(state.databaseId) },
            )
        }

        is ManagerState.SnapshotStructureState -> {
            val status = snapshotStatus as? LocalVaultManager.SnapshotStatus.Loaded
            // 快照列表尚未加载时先加载
            LaunchedEffect(state.databaseId, state.snapshotId) {
                // This effect reruns only when the database id or snapshot id changes. It loads
                // the snapshot list when this screen is reached before that list has loaded and a
                // database is selected.
                if (status == null && selectedDatabase != null) {
                    vaultManager.loadSnapshots(selectedDatabase)
                }
            }
            // 快照列表就绪后加载所选快照的结构
            LaunchedEffect(status?.selectedId, status?.loading, state.snapshotId) {
                // This effect reruns when selectedId, loading or snapshotId changes. It requests
                // the structure only once the list has finished loading and no structure is
                // present. For example, when loading changes from true to false and snapshot is
                // still null, it calls loadSnapshotStructure.
                if (status != null && !status.loading && status.snapshot == null) {
                    vaultManager.loadSnapshotStructure(state.databaseId, state.snapshotId)
                }
            }
            // The loading flag is true when the status is not Loaded, is still loading, or has an
            // error. For example, hasError = true with loading = false still shows the panel as
            // loading.
            SnapshotDetailPanel(
                status = status?.snapshot,
                loading = status == null || status.loading || status.hasError,
                snapshotRef = snapshotRef,
            )
        }

        is ManagerState.CommitHistoryState -> {
            // Checkout here calls applyCommit, the same call the snapshots screen uses for
            // restore; onCreateMerge goes to mergeCommit.
            val status = snapshotStatus as? LocalVaultManager.SnapshotStatus.Loaded
            CommitHistoryContent(
                status = status,
                onCheckout = { commitId -> vaultManager.applyCommit(state.databaseId, commitId) },
                onCreateMerge = { commitId -> vaultManager.mergeCommit(state.databaseId, commitId) },
            )
        }

        is ManagerState.MaintenanceState -> {
            // When no database is selected, this shows the same placeholder as the detail screen.
            selectedDatabase?.let { database ->
                val status = statusByDatabaseId[database.id]
                // Open here uses selectDatabases instead of openDatabase, and close locks the
                // database.
                DatabaseActions(
                    database = database,
                    status = status,
                    onOpen = { vaultManager.selectDatabases(listOf(database)) },
                    onClose = { vaultManager.lockDatabase(database.id) },
                    onCompact = { vaultManager.compactDatabase(database.id) },
                )
            } ?: run {
                // 未选中数据库时显示占位页面
                DatabaseMissingContent(
                    onPick = { state.source.takePreferredAction(state, onPickLocal, onPickWebDav) },
                    onSelect = { state.source.takePreferredAction(state, onSelectLocal, onSelectWebDav) },
                )
            }
        }
    }
}

/**
 * 处理从 MaintenanceState 导航的动作
 */
private fun StorageType?.takePreferredAction(
    state: ManagerState.MaintenanceState,
    onLocal: () -> Unit,
    onWebDav: () -> Unit,
) {
    // The result is read from state.source, not from the receiver. WEBDAV calls onWebDav; LOCAL
    // calls onLocal; ONEDRIVE fails takeIf and becomes LOCAL through the elvis, so it also calls
    // onLocal.
    val preferred = state.source.takeIf { it != StorageType.ONEDRIVE } ?: StorageType.LOCAL
    if (preferred == StorageType.WEBDAV) onWebDav() else onLocal()
}

/**
 * 处理从 DetailState 导航的动作
 */
private fun StorageType?.takePreferredAction(
    state: ManagerState.DetailState,
    onLocal: () -> Unit,
    onWebDav: () -> Unit,
) {
    // This is the DetailState overload and uses the same rule: WEBDAV calls onWebDav, and any
    // other source, including ONEDRIVE, calls onLocal.
    val preferred = state.source.takeIf { it != StorageType.ONEDRIVE } ?: StorageType.LOCAL
    if (preferred == StorageType.WEBDAV) onWebDav() else onLocal()
}
