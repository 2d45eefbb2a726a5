/*
 * Shows a modal bottom sheet where the user picks one password entry from a supplied list,
 * narrowed by a free-text search and by source (local, KeePass, MDBX, or a Mivera vault and
 * folder). The database is read only for display names and Mivera folders. Three flows are
 * collected into Compose state, and the folders of every vault are loaded on the IO dispatcher
 * each time the vault list changes. All choices live in Compose state, and one remember block
 * recomputes filteredEntries from the list, query, source type and secondary choices; the count
 * line and the list both read that result. Tapping an entry first hides the sheet and then reports
 * the entry through onSelect.
 */
package raltatix.ru.monica.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import raltatix.ru.monica.R
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.mivera.MiveraFolder
import app.ui.components.VaultSource2 as VaultSource

/**
 * Renders nothing when show is false, otherwise the whole picker. The entries in `passwords` are
 * filtered in memory; the code here never queries entries from the database.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasswordEntryPickerBottomSheet(
    show: Boolean,
    title: String,
    passwords: List<PasswordEntry>,
    selectedEntryId: Long? = null,
    onSelect: (PasswordEntry) -> Unit,
    onDismiss: () -> Unit
) {
    // This returns before any remember call, so while the sheet is hidden all local state leaves
    // composition, including the rememberSaveable values. Each reopening therefore starts with an
    // empty query and the ALL filter.
    if (!show) return

    val context = LocalContext.current
    // Keyed on context, so the database handle is looked up again only if the context changes.
    val database = remember(context) { PasswordDatabase.getInstance(context) }
    // Each flow starts as an empty list. Until the first emission arrives, the name maps are
    // empty, source labels are missing and the dropdown menus hold only their "全部" item.
    val keePassDatabases by database.localKeePassDatabaseDao().observeDatabases().collectAsState(initial = emptyList())
    val mdbxDatabases by database.localMdbxDatabaseDao().observeMdbxDatabases().collectAsState(initial = emptyList())
    val miveraVaults by database.miveraVaultDao().observeAllVaults().collectAsState(initial = emptyList())

    // Maps a Mivera vault id to that vault's folders. Only the effect below writes it; both the
    // folder dropdown and the per-entry source label read it.
    var miveraFoldersMap by remember { mutableStateOf<Map<Long, List<MiveraFolder>>>(emptyMap()) }
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the vault list, so each new emission cancels any earlier load, reads the folders of
    // every vault again in one pass and replaces the whole map. Folders are read once per emission
    // and not observed, so this map changes only when the vault list does.
    LaunchedEffect(miveraVaults) {
        miveraFoldersMap = withContext(Dispatchers.IO) {
            miveraVaults.associate { vault ->
                vault.id to database.miveraFolderDao().getFoldersByVault(vault.id)
            }
        }
    }

    // The query and the source choices use rememberSaveable, so they survive configuration changes
    // while the sheet stays shown. The expanded flags below use plain remember because an open
    // menu need not be restored.
    var searchQuery by rememberSaveable { mutableStateOf("") }
    var filterType by rememberSaveable { mutableStateOf(VaultSource.ALL) }
    var selectedKeePassDatabase by rememberSaveable { mutableStateOf<Long?>(null) }
    var selectedMdbxDatabase by rememberSaveable { mutableStateOf<Long?>(null) }
    var selectedMiveraVault by rememberSaveable { mutableStateOf<Long?>(null) }
    // Holds a miveraFolderId string, not a row id, and only has meaning together with
    // selectedMiveraVault. Every path that changes or clears the vault also clears this value.
    var selectedMiveraFolder by rememberSaveable { mutableStateOf<String?>(null) }

    var isKeePassExpanded by remember { mutableStateOf(false) }
    var isMdbxExpanded by remember { mutableStateOf(false) }
    var isMiveraExpanded by remember { mutableStateOf(false) }
    var isFolderExpanded by remember { mutableStateOf(false) }

    // Id-to-name lookups shared by the dropdown text fields and the per-entry source labels. Each
    // is rebuilt only when its source list changes.
    val keePassDatabasesMap = remember(keePassDatabases) { keePassDatabases.associate { it.id to it.name } }
    val mdbxDatabasesMap = remember(mdbxDatabases) { mdbxDatabases.associate { it.id to it.name } }
    val miveraVaultsMap = remember(miveraVaults) {
        miveraVaults.associate { vault ->
            vault.id to (vault.displayName?.takeIf { it.isNotBlank() } ?: vault.email)
        }
    }
    
    // 获取当前选中 Vault 的文件夹
    val currentVaultFolders = remember(selectedMiveraVault, miveraFoldersMap) {
        // Empty when no vault is chosen or when that vault's folders have not loaded yet, so the
        // folder menu then offers only the "全部" item.
        selectedMiveraVault?.let { miveraFoldersMap[it] } ?: emptyList()
    }
    // Maps miveraFolderId to folder name, so the folder field can show the chosen folder by name
    // rather than by id.
    val currentVaultFoldersMap = remember(currentVaultFolders) { 
        currentVaultFolders.associate { it.miveraFolderId to it.name } 
    }

    // 过滤条目
    val filteredEntries = remember(
        passwords,
        searchQuery,
        filterType,
        selectedKeePassDatabase,
        selectedMdbxDatabase,
        selectedMiveraVault,
        selectedMiveraFolder
    ) {
        // Trimmed so that a query of only spaces counts as blank and keeps everything, and so that
        // stray leading or trailing spaces do not block a match.
        val query = searchQuery.trim()
        // An entry is kept only when both the text test and the source test pass. The result keeps
        // the order of `passwords`.
        passwords.filter { entry ->
            val matchesSearch = query.isBlank() || listOf(entry.title, entry.username, entry.website, entry.notes)
                .any { it.contains(query, ignoreCase = true) }
                
            // A null secondary choice means any database of that kind; a set choice narrows to
            // one. For example, under KEEPASS with selectedKeePassDatabase 3, an entry with
            // keepassDatabaseId 3 is kept, while one with 5 or with no KeePass id is dropped.
            val matchesType = when (filterType) {
                VaultSource.ALL -> true
                VaultSource.LOCAL -> {
                    // Local means none of the three source ids is set, so an entry with any source
                    // id is excluded.
                    entry.keepassDatabaseId == null && entry.mdbxDatabaseId == null && entry.miveraVaultId == null
                }
                VaultSource.KEEPASS -> {
                    entry.keepassDatabaseId != null && (selectedKeePassDatabase == null || entry.keepassDatabaseId == selectedKeePassDatabase)
                }
                VaultSource.MDBX -> {
                    entry.mdbxDatabaseId != null && (selectedMdbxDatabase == null || entry.mdbxDatabaseId == selectedMdbxDatabase)
                }
                VaultSource.MIVERA -> {
                    // The entry must belong to some Mivera vault, and to the chosen vault when one
                    // is selected.
                    val vaultMatch = entry.miveraVaultId != null && (selectedMiveraVault == null || entry.miveraVaultId == selectedMiveraVault)
                    // A null folder matches every entry. A set folder must equal the entry's
                    // miveraFolderId exactly, and it applies on top of the vault match.
                    val folderMatch = selectedMiveraFolder == null || entry.miveraFolderId == selectedMiveraFolder
                    vaultMatch && folderMatch
                }
            }
            
            matchesSearch && matchesType
        }
    }

    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping at a
    // half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    MonicaModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surface
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // 标题
            Text(
                text = title,
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold
            )
            // Counts filteredEntries, so the number follows the current search and filters rather
            // than the size of `passwords`.
            Text(
                text = stringResource(R.string.entries_count, filteredEntries.size),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

            // 搜索栏
            TextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("搜索") },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                singleLine = true,
                shape = RoundedCornerShape(28.dp),
                colors = TextFieldDefaults.colors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent
                )
            )

            // 切换类型时，重置二级选择
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // ALL and LOCAL clear all four secondary choices, since neither shows a dropdown
                // that could change them afterwards.
                FilterChip(
                    selected = filterType == VaultSource.ALL,
                    onClick = {
                        filterType = VaultSource.ALL
                        selectedKeePassDatabase = null
                        selectedMdbxDatabase = null
                        selectedMiveraVault = null
                        selectedMiveraFolder = null
                    },
                    label = { Text("全部") }
                )
                FilterChip(
                    selected = filterType == VaultSource.LOCAL,
                    onClick = {
                        filterType = VaultSource.LOCAL
                        selectedKeePassDatabase = null
                        selectedMdbxDatabase = null
                        selectedMiveraVault = null
                        selectedMiveraFolder = null
                    },
                    label = { Text("本地") }
                )
                // Each source chip clears the other sources' choices and keeps its own. Every
                // other chip clears that kept value, so it can only be non-null when the already
                // active chip is tapped again.
                FilterChip(
                    selected = filterType == VaultSource.KEEPASS,
                    onClick = {
                        filterType = VaultSource.KEEPASS
                        selectedMdbxDatabase = null
                        selectedMiveraVault = null
                        selectedMiveraFolder = null
                    },
                    label = { Text("KeePass") }
                )
                FilterChip(
                    selected = filterType == VaultSource.MDBX,
                    onClick = {
                        filterType = VaultSource.MDBX
                        selectedKeePassDatabase = null
                        selectedMiveraVault = null
                        selectedMiveraFolder = null
                    },
                    label = { Text("MDBX") }
                )
                // Tapping Mivera likewise keeps the selected vault and folder, and clears only
                // the KeePass and MDBX choices.
                FilterChip(
                    selected = filterType == VaultSource.MIVERA,
                    onClick = {
                        filterType = VaultSource.MIVERA
                        selectedKeePassDatabase = null
                        selectedMdbxDatabase = null
                    },
                    label = { Text("Mivera") }
                )
            }

            if (filterType == VaultSource.KEEPASS) {
                // A read-only field anchors the menu. onExpandedChange toggles the flag, and each
                // menu item closes the menu again after setting the choice.
                ExposedDropdownMenuBox(
                    expanded = isKeePassExpanded,
                    onExpandedChange = { isKeePassExpanded = !isKeePassExpanded }
                ) {
                    // Shows the chosen database's name, or "全部" while no database is chosen.
                    OutlinedTextField(
                        value = selectedKeePassDatabase?.let { keePassDatabasesMap[it] } ?: "全部",
                        onValueChange = {},
                        readOnly = true,
                        label = { Text("KeePass") },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isKeePassExpanded) },
                        modifier = Modifier
                            .menuAnchor()
                            .fillMaxWidth()
                    )
                    ExposedDropdownMenu(
                        expanded = isKeePassExpanded,
                        onDismissRequest = { isKeePassExpanded = false }
                    ) {
                        // "全部" resets the choice to null, which the KEEPASS filter treats as any
                        // KeePass database.
                        DropdownMenuItem(
                            text = { Text("全部") },
                            onClick = {
                                selectedKeePassDatabase = null
                                isKeePassExpanded = false
                            }
                        )
                        // One item per database from the live flow; selection is stored by id and
                        // shown through keePassDatabasesMap.
                        keePassDatabases.forEach { keePassDatabase ->
                            DropdownMenuItem(
                                text = { Text(keePassDatabase.name) },
                                onClick = {
                                    selectedKeePassDatabase = keePassDatabase.id
                                    isKeePassExpanded = false
                                }
                            )
                        }
                    }
                }
            }

            // The MDBX dropdown follows the same pattern as the KeePass one, writing
            // selectedMdbxDatabase and using mdbxDatabasesMap for the shown name.
            if (filterType == VaultSource.MDBX) {
                ExposedDropdownMenuBox(
                    expanded = isMdbxExpanded,
                    onExpandedChange = { isMdbxExpanded = !isMdbxExpanded }
                ) {
                    OutlinedTextField(
                        value = selectedMdbxDatabase?.let { mdbxDatabasesMap[it] } ?: "全部",
                        onValueChange = {},
                        readOnly = true,
                        label = { Text("MDBX") },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isMdbxExpanded) },
                        modifier = Modifier
                            .menuAnchor()
                            .fillMaxWidth()
                    )
                    ExposedDropdownMenu(
                        expanded = isMdbxExpanded,
                        onDismissRequest = { isMdbxExpanded = false }
                    ) {
                        DropdownMenuItem(
                            text = { Text("全部") },
                            onClick = {
                                selectedMdbxDatabase = null
                                isMdbxExpanded = false
                            }
                        )
                        mdbxDatabases.forEach { mdbxDatabase ->
                            DropdownMenuItem(
                                text = { Text(mdbxDatabase.name) },
                                onClick = {
                                    selectedMdbxDatabase = mdbxDatabase.id
                                    isMdbxExpanded = false
                                }
                            )
                        }
                    }
                }
            }

            // Mivera can show two dropdowns in sequence: a vault menu and, once a vault is chosen,
            // a folder menu for that vault.
            if (filterType == VaultSource.MIVERA) {
                ExposedDropdownMenuBox(
                    expanded = isMiveraExpanded,
                    onExpandedChange = { isMiveraExpanded = !isMiveraExpanded }
                ) {
                    OutlinedTextField(
                        value = selectedMiveraVault?.let { miveraVaultsMap[it] } ?: "全部",
                        onValueChange = {},
                        readOnly = true,
                        label = { Text("Mivera") },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isMiveraExpanded) },
                        modifier = Modifier
                            .menuAnchor()
                            .fillMaxWidth()
                    )
                    ExposedDropdownMenu(
                        expanded = isMiveraExpanded,
                        onDismissRequest = { isMiveraExpanded = false }
                    ) {
                        // Clearing the vault also clears the folder, because a folder id is only
                        // looked up inside its own vault's folder list.
                        DropdownMenuItem(
                            text = { Text("全部") },
                            onClick = {
                                selectedMiveraVault = null
                                selectedMiveraFolder = null
                                isMiveraExpanded = false
                            }
                        )
                        // Item text comes from miveraVaultsMap, so it uses the same
                        // display-name-or-email rule as the field above.
                        miveraVaults.forEach { vault ->
                            DropdownMenuItem(
                                text = { Text(miveraVaultsMap[vault.id].orEmpty()) },
                                onClick = {
                                    selectedMiveraVault = vault.id
                                    selectedMiveraFolder = null
                                    isMiveraExpanded = false
                                }
                            )
                        }
                    }
                }

                // The folder menu appears only after a vault is chosen, because folders are stored
                // per vault in miveraFoldersMap.
                if (selectedMiveraVault != null) {
                    ExposedDropdownMenuBox(
                        expanded = isFolderExpanded,
                        onExpandedChange = { isFolderExpanded = !isFolderExpanded }
                    ) {
                        OutlinedTextField(
                            value = selectedMiveraFolder?.let { currentVaultFoldersMap[it] } ?: "全部",
                            onValueChange = {},
                            readOnly = true,
                            label = { Text("文件夹") },
                            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isFolderExpanded) },
                            modifier = Modifier
                                .menuAnchor()
                                .fillMaxWidth()
                        )
                        ExposedDropdownMenu(
                            expanded = isFolderExpanded,
                            onDismissRequest = { isFolderExpanded = false }
                        ) {
                            DropdownMenuItem(
                                text = { Text("全部") },
                                onClick = {
                                    selectedMiveraFolder = null
                                    isFolderExpanded = false
                                }
                            )
                            // currentVaultFolders is keyed on selectedMiveraVault, so these items
                            // are the chosen vault's folders as currently loaded.
                            currentVaultFolders.forEach { folder ->
                                DropdownMenuItem(
                                    text = { Text(folder.name) },
                                    onClick = {
                                        selectedMiveraFolder = folder.miveraFolderId
                                        isFolderExpanded = false
                                    }
                                )
                            }
                        }
                    }
                }
            }

            // 条目列表
            if (filteredEntries.isEmpty()) {
                // This empty-state message replaces the list whenever no entry passes the filters,
                // including when `passwords` itself is empty.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.data_empty),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            } else {
                // The height is capped at 420dp, so a long list scrolls inside the sheet while the
                // title, search field and filters stay above it.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 420.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Items are keyed by entry id, so ids must be unique within the list; Compose
                    // lazy lists reject duplicate keys.
                    items(filteredEntries, key = { it.id }) { entry ->
                        val sourceLabel = when {
                            // For the source label, the first set id wins, in the order KeePass,
                            // MDBX, Mivera. A name missing from its map yields a null label.
                            entry.keepassDatabaseId != null -> keePassDatabasesMap[entry.keepassDatabaseId]
                            entry.mdbxDatabaseId != null -> mdbxDatabasesMap[entry.mdbxDatabaseId]
                            entry.miveraVaultId != null -> {
                                val vaultName = miveraVaultsMap[entry.miveraVaultId]
                                // Finds the entry's folder among its vault's loaded folders. For
                                // example, vault "Work" with folder "Bank" gives "Work / Bank", an
                                // unmatched or not-yet-loaded folder leaves just "Work", and if
                                // both names are missing the result is an empty string.
                                val folderName = miveraFoldersMap[entry.miveraVaultId]
                                    ?.firstOrNull { it.miveraFolderId == entry.miveraFolderId }
                                    ?.name
                                listOfNotNull(vaultName, folderName).joinToString(" / ")
                            }
                            else -> null
                        }
                        // The supporting line joins a non-blank username and the source label with
                        // " · ", for example "alice · Work / Bank". A blank username or a null
                        // label is left out.
                        ListItem(
                            headlineContent = { Text(entry.title) },
                            supportingContent = {
                                Text(
                                    listOfNotNull(entry.username.takeIf { it.isNotBlank() }, sourceLabel)
                                        .joinToString(" · ")
                                )
                            },
                            trailingContent = {
                                if (entry.id == selectedEntryId) {
                                    // Marks the row whose id equals selectedEntryId; when
                                    // selectedEntryId is null, no row gets the mark.
                                    Icon(Icons.Default.Check, contentDescription = null)
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The sheet is hidden first, and onSelect runs from
                                    // invokeOnCompletion, so the caller receives the entry after
                                    // the hide animation ends. invokeOnCompletion also runs if the
                                    // hide job is cancelled, so the selection is reported in that
                                    // case too.
                                    coroutineScope.launch { sheetState.hide() }
                                        .invokeOnCompletion { onSelect(entry) }
                                }
                        )
                    }
                }
            }
        }
    }
}
