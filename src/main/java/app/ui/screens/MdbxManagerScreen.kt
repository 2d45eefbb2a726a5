package app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.vault.ConflictResolution
import app.vault.MdbxVaultDiagnostics
import app.vault2.LocalVaultManager
import app.vault2.MdbxFieldChange
import app.vault2.MdbxVaultSnapshotRecord
import raltatix.ru.monica.R
import raltatix.ru.monica.data.LocalMdbxDatabase

/**
 * The local vault manager: the storage hub, each storage's vaults, and per vault its detail,
 * commit history, conflicts, snapshots and upkeep. Create and open screens of a storage are shown
 * in place; back leaves them, then steps up the manager, then leaves it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VaultRouteScreen(vaultManager: LocalVaultManager, onNavigateBack: () -> Unit) {
    var state by remember { mutableStateOf<ManagerState>(ManagerState.HubState) }
    var subScreen by remember { mutableStateOf<StorageType?>(null) }
    var opening by remember { mutableStateOf(false) }
    val all by vaultManager.databases.collectAsState()
    val counts by vaultManager.databaseCounts.collectAsState()
    val diagnostics by vaultManager.diagnostics.collectAsState()
    val conflictStatus by vaultManager.conflictStatus.collectAsState()
    val snapshotStatus by vaultManager.snapshotStatus.collectAsState()
    vaultManager.activeDatabaseId.collectAsState().value
    val closeSubScreen = { subScreen = null }
    when (subScreen) {
        StorageType.LOCAL -> return MdbxLocalCreateScreen(vaultManager, closeSubScreen)
        StorageType.WEBDAV -> return if (opening) MdbxWebDavOpenContent(vaultManager, closeSubScreen) else MdbxWebDavCreateScreen(vaultManager, closeSubScreen)
        StorageType.ONEDRIVE -> return if (opening) MdbxOneDriveOpenScreen(vaultManager, closeSubScreen) else OneDriveCreateScreen(vaultManager, closeSubScreen)
        null -> Unit
    }
    val goUp = {
        val current = state
        state = when (current) {
            ManagerState.HubState -> current.also { onNavigateBack() }
            is ManagerState.SourceState -> ManagerState.HubState
            is ManagerState.DetailState -> current.source?.let { ManagerState.SourceState(it) } ?: ManagerState.HubState
            is ManagerState.SnapshotStructureState -> ManagerState.SnapshotsState(current.databaseId, current.source)
            is ManagerState.DatabaseState -> ManagerState.DetailState(current.databaseId, current.source)
        }
    }
    BackHandler(enabled = state != ManagerState.HubState) { goUp() }
    val show = { type: StorageType, open: Boolean -> opening = open; subScreen = type }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.mdbx_manager_title)) },
                navigationIcon = { IconButton(onClick = goUp) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } }
            )
        }
    ) { padding ->
        AnimatedContent(targetState = state, modifier = Modifier.fillMaxSize().padding(padding), label = "mdbx") { target ->
            MdbxManagerContent(
                state = target,
                databases = all.filter { it.storageLocation != "REMOTE_WEBDAV" && it.storageLocation != "REMOTE_ONEDRIVE" },
                webDavDatabases = all.filter { it.storageLocation == "REMOTE_WEBDAV" },
                oneDriveDatabases = all.filter { it.storageLocation == "REMOTE_ONEDRIVE" },
                vaultManager = vaultManager,
                onManagerStateChange = { state = it },
                onSelectLocal = { show(StorageType.LOCAL, false) },
                onSelectWebDav = { show(StorageType.WEBDAV, false) },
                onSelectOneDrive = { show(StorageType.ONEDRIVE, false) },
                onPickLocal = { show(StorageType.LOCAL, false) },
                onPickWebDav = { show(StorageType.WEBDAV, true) },
                onVaultScoped = { show(StorageType.ONEDRIVE, true) },
                selectedDatabase = (target as? ManagerState.DatabaseState)?.let { s -> all.firstOrNull { it.id == s.databaseId } },
                databaseCounts = counts,
                statusByDatabaseId = diagnostics,
                onDetailsChange = {},
                conflictStatus = conflictStatus,
                snapshotStatus = snapshotStatus,
                snapshotRef = (target as? ManagerState.SnapshotStructureState)?.snapshotId,
            )
        }
    }
}

@Composable
private fun ManagerColumn(content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) { content() }
}

@Composable
fun StorageSelectionScreen(
    localCount: Int,
    webDavCount: Int,
    oneDriveCount: Int,
    onSelectLocal: () -> Unit,
    onSelectWebDav: () -> Unit,
    onSelectOneDrive: () -> Unit,
) = ManagerColumn {
    listOf(
        Triple(stringResource(R.string.mdbx_storage_local), localCount, onSelectLocal),
        Triple("WebDAV", webDavCount, onSelectWebDav),
        Triple("OneDrive", oneDriveCount, onSelectOneDrive),
    ).forEach { (title, count, onClick) ->
        Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
            ListItem(headlineContent = { Text(title) }, supportingContent = { Text(stringResource(R.string.mdbx_vault_count, count)) })
        }
    }
}

@Composable
internal fun StorageListContent(
    source: StorageType,
    databases: List<LocalMdbxDatabase>,
    databaseCounts: Map<Long, Int>,
    statusByDatabaseId: Map<Long, MdbxVaultDiagnostics>,
    onPick: () -> Unit,
    onScoped: () -> Unit,
    onOpen: (LocalMdbxDatabase) -> Unit,
) = ManagerColumn {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = onScoped) { Text(stringResource(R.string.mdbx_create_vault)) }
        if (source != StorageType.LOCAL) OutlinedButton(onClick = onPick) { Text(stringResource(R.string.mdbx_open_vault)) }
    }
    databases.forEach { database ->
        ListItem(
            headlineContent = { Text(database.title()) },
            supportingContent = { Text(databaseSummary(databaseCounts[database.id] ?: 0, statusByDatabaseId[database.id])) },
            modifier = Modifier.clickable { onOpen(database) }
        )
    }
}

internal fun LocalMdbxDatabase.title(): String = name

@Composable
private fun databaseSummary(entryCount: Int, status: MdbxVaultDiagnostics?): String =
    stringResource(R.string.mdbx_database_summary, entryCount, status?.commitCount ?: 0, status?.unresolvedConflictCount ?: 0)

@Composable
internal fun DatabaseDetailContent(
    database: LocalMdbxDatabase,
    isActive: Boolean,
    entryCount: Int,
    status: MdbxVaultDiagnostics?,
    onLock: () -> Unit,
    onConflicts: () -> Unit,
    onSnapshots: () -> Unit,
    onCommitHistory: () -> Unit,
    onMaintenance: () -> Unit,
    onDelete: () -> Unit,
    onPanel: () -> Unit,
) = ManagerColumn {
    Text(database.title(), style = MaterialTheme.typography.titleLarge)
    database.description?.takeIf { it.isNotBlank() }?.let { Text(it) }
    Text(databaseSummary(entryCount, status))
    Button(onClick = onCommitHistory, Modifier.fillMaxWidth()) { Text(stringResource(R.string.mdbx_commit_history)) }
    Button(onClick = onConflicts, Modifier.fillMaxWidth()) { Text(stringResource(R.string.mdbx_conflicts)) }
    Button(onClick = onSnapshots, Modifier.fillMaxWidth()) { Text(stringResource(R.string.mdbx_snapshots)) }
    OutlinedButton(onClick = onMaintenance, Modifier.fillMaxWidth()) { Text(stringResource(R.string.mdbx_maintenance)) }
    if (isActive) OutlinedButton(onClick = onLock, Modifier.fillMaxWidth()) { Text(stringResource(R.string.mdbx_lock)) }
    TextButton(onClick = onDelete, Modifier.fillMaxWidth()) { Text(stringResource(R.string.mdbx_delete), color = MaterialTheme.colorScheme.error) }
}

@Composable
internal fun DatabaseMissingContent(onPick: () -> Unit, onSelect: () -> Unit) = ManagerColumn {
    Text(stringResource(R.string.mdbx_no_vault_selected))
    Button(onClick = onSelect) { Text(stringResource(R.string.mdbx_create_vault)) }
    OutlinedButton(onClick = onPick) { Text(stringResource(R.string.mdbx_open_vault)) }
}

@Composable
private fun FieldChangeRows(changes: List<MdbxFieldChange>) = changes.forEach { change ->
    Text("${change.field}: ${change.oldValue.orEmpty()} → ${change.newValue.orEmpty()}", style = MaterialTheme.typography.bodySmall)
}

@Composable
internal fun CommitHistoryContent(
    status: LocalVaultManager.SnapshotStatus.Loaded?,
    onCheckout: (String) -> Unit,
    onCreateMerge: (String) -> Unit,
) = ManagerColumn {
    if (status == null || status.loading) DividerItem()
    if (status?.hasError == true) Text(stringResource(R.string.mdbx_load_failed), color = MaterialTheme.colorScheme.error)
    status?.commits?.forEach { commit ->
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(12.dp)) {
                Text(commit.title, style = MaterialTheme.typography.titleMedium)
                Text("${commit.objectType} · ${commit.deviceId.orEmpty()} · ${java.text.DateFormat.getDateTimeInstance().format(commit.createdAt)}")
                FieldChangeRows(commit.fieldChanges)
                Row {
                    TextButton(onClick = { onCheckout(commit.commitId) }) { Text(stringResource(R.string.mdbx_checkout)) }
                    TextButton(onClick = { onCreateMerge(commit.commitId) }) { Text(stringResource(R.string.mdbx_merge)) }
                }
            }
        }
    }
}

@Composable
internal fun ConflictPanel(
    status: LocalVaultManager.ConflictStatus.Loaded?,
    databaseName: String,
    onResolve: (String, ConflictResolution) -> Unit,
) = ManagerColumn {
    Text(databaseName, style = MaterialTheme.typography.titleLarge)
    if (status == null) DividerItemAlt()
    else if (status.conflicts.isEmpty()) Text(stringResource(R.string.mdbx_no_conflicts))
    status?.conflicts?.forEach { conflict ->
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(12.dp)) {
                Text(conflict.localTitle, style = MaterialTheme.typography.titleMedium)
                FieldChangeRows(conflict.changes)
                Row {
                    TextButton(onClick = { onResolve(conflict.conflictId, ConflictResolution.KEEP_LOCAL) }) { Text(stringResource(R.string.mdbx_keep_local)) }
                    TextButton(onClick = { onResolve(conflict.conflictId, ConflictResolution.KEEP_REMOTE) }) { Text(stringResource(R.string.mdbx_keep_remote)) }
                    TextButton(onClick = { onResolve(conflict.conflictId, ConflictResolution.MERGE) }) { Text(stringResource(R.string.mdbx_merge)) }
                }
            }
        }
    }
}

@Composable
internal fun SnapshotsPanel(
    status: LocalVaultManager.SnapshotStatus.Loaded?,
    onRestore: (String) -> Unit,
    onOpen: (String) -> Unit,
    onCreate: (String, Boolean) -> Unit,
    onDelete: (String) -> Unit,
    onCheckout: (String) -> Unit,
    onRefresh: () -> Unit,
) = ManagerColumn {
    var label by remember { mutableStateOf("") }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(label, { label = it }, Modifier.weight(1f), singleLine = true, label = { Text(stringResource(R.string.mdbx_snapshot_label)) })
        Button(onClick = { onCreate(label.trim(), false); label = "" }, enabled = label.isNotBlank()) { Text(stringResource(R.string.mdbx_create_snapshot)) }
    }
    TextButton(onClick = onRefresh) { Text(stringResource(R.string.mdbx_refresh)) }
    if (status == null || status.loading) DividerItemThird()
    status?.snapshots?.forEach { snapshot ->
        Card(Modifier.fillMaxWidth().clickable { onOpen(snapshot.snapshotId) }) {
            Column(Modifier.padding(12.dp)) {
                Text(snapshot.label, style = MaterialTheme.typography.titleMedium)
                Row {
                    snapshot.commitId?.let { commitId -> TextButton(onClick = { onRestore(commitId) }) { Text(stringResource(R.string.mdbx_restore)) } }
                    TextButton(onClick = { onCheckout(snapshot.snapshotId) }) { Text(stringResource(R.string.mdbx_checkout)) }
                    TextButton(onClick = { onDelete(snapshot.snapshotId) }) { Text(stringResource(R.string.mdbx_delete)) }
                }
            }
        }
    }
}

@Composable
internal fun SnapshotDetailPanel(status: MdbxVaultSnapshotRecord?, loading: Boolean, snapshotRef: String?) = ManagerColumn {
    Text(status?.label ?: snapshotRef.orEmpty(), style = MaterialTheme.typography.titleLarge)
    if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
    status?.items?.forEach { item -> Text("${item.entryType} · ${item.title}", style = MaterialTheme.typography.bodySmall) }
}

@Composable
internal fun DatabaseActions(
    database: LocalMdbxDatabase,
    status: MdbxVaultDiagnostics?,
    onOpen: () -> Unit,
    onClose: () -> Unit,
    onCompact: () -> Unit,
) = LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
    item { Text(database.title(), style = MaterialTheme.typography.titleLarge) }
    status?.let {
        item { with(KeyMetricsSection(it)) { invoke() } }
        item { with(AdvancedDetailsSection(it, database)) { invoke() } }
        items(it.integrityIssueList) { issue -> Text(issue, color = MaterialTheme.colorScheme.error) }
    }
    item { Button(onClick = onOpen, Modifier.fillMaxWidth()) { Text(stringResource(R.string.mdbx_open_vault)) } }
    item { OutlinedButton(onClick = onClose, Modifier.fillMaxWidth()) { Text(stringResource(R.string.mdbx_lock)) } }
    item { OutlinedButton(onClick = onCompact, Modifier.fillMaxWidth()) { Text(stringResource(R.string.mdbx_compact)) } }
}
