/*
 * Builds the password tab from the view models' state flows plus local UI state. Entries, query,
 * filter and categories come from PasswordViewModel, and settings come from SettingsViewModel.
 * Selection, open menus, dialog targets and opened stacks live in remembered state, and a
 * non-empty selection set is what switches the screen into selection mode. Stack membership is
 * loaded asynchronously from each entry's custom fields. stackRows then turns the entries into a
 * mixed list of entry rows and (group name, size) header rows, and the LazyColumn renders that
 * list. Batch actions take a snapshot of the selected ids, clear the selection, and run the
 * transfer or delete in a coroutine scope bound to this composition.
 */
package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.vault2.CategoryFilter
import app.vault2.PasswordViewModel
import app.vault2.SettingsViewModel
import app.monica.content.ResourceIds
import app.passwords.ui.ExpandMode
import app.ui.components.TransferAction
import app.ui.components.UnifiedCategoryFilterChipMenu
import app.ui.components.UnifiedCategoryFilterChipMenuDropdown
import raltatix.ru.monica.data.Category
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.ListDisplayMode
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.IconDisplayMode
import raltatix.ru.monica.data.Tier
import kotlinx.coroutines.launch
import raltatix.ru.monica.R

/**
 * The password tab: search, the category filter menu and the entries. A tap opens an entry; a
 * long press starts selection, whose bar deletes the selected entries or moves or copies them to a
 * category. The display options sheet sets how much of each entry a row shows and whether stacks
 * (entries sharing a manual stack group) stand closed, opened by a tap, or always open.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PasswordListPane(
    viewModel: PasswordViewModel,
    settingsViewModel: SettingsViewModel,
    onOpenPassword: (Long) -> Unit,
    onAddPassword: () -> Unit,
) {
    // Each collectAsState recomposes the pane whenever its flow emits. The settings value drives
    // the display mode, the icons and the stack expand mode further down.
    val entries by viewModel.passwordEntries.collectAsState()
    val query by viewModel.searchQuery.collectAsState()
    val filter by viewModel.categoryFilterFlow.collectAsState()
    val categories by viewModel.categories.collectAsState()
    val settings by settingsViewModel.settingsState.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Only groupMode uses rememberSaveable. The selection, menus, dialog targets and opened stacks
    // are plain remember state and reset when the activity is recreated.
    var showDisplayOptions by remember { mutableStateOf(false) }
    var groupMode by rememberSaveable { mutableStateOf("smart") }
    // The move and copy buttons open the same menu. The action stored here just before the menu
    // opens decides whether its items move or copy.
    var transferAction by remember { mutableStateOf(TransferAction.MOVE) }
    var selected by remember { mutableStateOf(emptySet<Long>()) }
    var confirmDelete by remember { mutableStateOf(false) }
    var moveMenu by remember { mutableStateOf(false) }
    var filterMenu by remember { mutableStateOf(false) }
    var categoryAction by remember { mutableStateOf<Category?>(null) }
    var renameTarget by remember { mutableStateOf<Category?>(null) }
    var renameInput by remember { mutableStateOf("") }
    // Holds group names, not entry ids. Renaming a group therefore drops it from this set and
    // closes it.
    var openStacks by remember { mutableStateOf(emptySet<String>()) }
    // Restarts whenever entries changes and queries the custom fields of every entry. Until the
    // first result arrives, the empty map and set mean stackRows builds no stacks, so the first
    // frame shows a flat list.
    val stackGroups by produceState(emptyMap<Long, String>() to emptySet<Long>(), entries) {
        value = StackGroupCollector(entries.associate { it.id to viewModel.getCustomFields(it.id) }).collect()
    }
    // An unknown or absent stored name falls back to AUTO. Only AUTO lets a header tap decide
    // which stack members are listed.
    val expandMode = ExpandMode.values().firstOrNull { it.name == settings.expandModeName } ?: ExpandMode.AUTO
    // remember keeps getDatabase from being called again on each recomposition.
    val database = remember { PasswordDatabase.getDatabase(context) }
    // The DAO flows are remembered so collectAsState keeps one subscription. Each list starts
    // empty until its flow first emits.
    val keepassDatabases by remember { database.localKeePassDatabaseDao().observeDatabases() }.collectAsState(emptyList())
    val mdbxDatabases by remember { database.localMdbxDatabaseDao().observeMdbxDatabases() }.collectAsState(emptyList())
    val miveraVaults by remember { database.miveraVaultDao().observeAllVaults() }.collectAsState(emptyList())
    // Rebuilt on every recomposition so the lambdas capture current state. onSelectAll selects
    // every entry currently listed, which under a search or filter is only the matching ones.
    val handlers = PasswordListSelectionHandlers(
        onExitSelection = { selected = emptySet() },
        onSelectAll = { selected = entries.map { it.id }.toSet() },
        onFavoriteSelected = {},
        onMoveToCategory = { transferAction = TransferAction.MOVE; moveMenu = true },
        onStackSelected = {},
        onDeleteSelected = { confirmDelete = true },
    )

    // The outer Box lets the add button float over the bottom end of the column.
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            // With nothing selected the top shows search and filters; otherwise the selection bar
            // replaces them.
            if (selected.isEmpty()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = query,
                        onValueChange = viewModel::updateSearchQuery,
                        placeholder = { Text(stringResource(R.string.search_passwords)) },
                        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                        singleLine = true,
                        modifier = Modifier.weight(1f).padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                    )
                    Box {
                        IconButton(onClick = { filterMenu = true }) {
                            Icon(Icons.Filled.FilterList, contentDescription = stringResource(R.string.category_filter_title))
                        }
                        // The dropdown's visibility follows filterMenu, so the inner menu is
                        // always built with expanded set to true. Choosing a category action
                        // closes the filter menu before opening the action dialog, so the two are
                        // never shown together.
                        UnifiedCategoryFilterChipMenuDropdown(filterMenu, { filterMenu = false }) {
                            UnifiedCategoryFilterChipMenu(
                                expanded = true,
                                onDismiss = { filterMenu = false },
                                selected = filter,
                                onSelect = viewModel::setCategoryFilter,
                                categories = categories,
                                keepassDatabases = keepassDatabases,
                                mdbxDatabases = mdbxDatabases,
                                miveraVaults = miveraVaults,
                                getMiveraFolders = { database.miveraFolderDao().observeFoldersByVault(it) },
                                showCategoryActions = true,
                                onCategoryAction = { filterMenu = false; categoryAction = it },
                                bottomContent = {
                                    categories.firstOrNull { it.id == (filter as? CategoryFilter.Custom)?.id }?.let { category ->
                                        FilledTonalButton(
                                            onClick = { filterMenu = false; categoryAction = category },
                                            modifier = Modifier.fillMaxWidth(),
                                            content = PasswordFilterSingletons.buttonContentLambda,
                                        )
                                    }
                                },
                            )
                        }
                    }
                    IconButton(onClick = { showDisplayOptions = true }) {
                        Icon(Icons.Filled.Tune, contentDescription = stringResource(ResourceIds.he))
                    }
                }
                PasswordListTopModules(viewModel, settings, categories, filter)
            } else {
                // The trailing lambda is the copy button, which sets COPY before opening the
                // shared menu.
                SelectionBar(selected.size, handlers) { transferAction = TransferAction.COPY; moveMenu = true }
                // Every item copies the selected ids before clearing the selection. The launched
                // transfer works on that copy, so clearing the selection can't empty it.
                DropdownMenu(expanded = moveMenu, onDismissRequest = { moveMenu = false }) {
                    // The same localized label serves as the item text and as the target name in
                    // the transfer notifications, with a null category id.
                    val uncategorized = stringResource(R.string.category_filter_uncategorized)
                    DropdownMenuItem(text = { Text(uncategorized) }, onClick = {
                        val ids = selected.toList()
                        moveMenu = false
                        selected = emptySet()
                        scope.launch { transferToCategory(context, viewModel, transferAction, ids, null, uncategorized) }
                    })
                    categories.forEach { category ->
                        DropdownMenuItem(text = { Text(category.name) }, onClick = {
                            val ids = selected.toList()
                            moveMenu = false
                            selected = emptySet()
                            scope.launch { transferToCategory(context, viewModel, transferAction, ids, category.id, category.name) }
                        })
                    }
                }
            }
            // Shows the search-results message when the query is not blank and the empty-list
            // message when it is. The LazyColumn below is still composed, only with no rows.
            if (entries.isEmpty()) {
                Text(
                    stringResource(if (query.isBlank()) R.string.password_list_empty else R.string.no_search_results),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                )
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // openStacks is passed only in AUTO mode. In any other mode null is passed, so
                // every stack header is followed by all its members, whatever the user opened.
                val rows = stackRows(entries, stackGroups, openStacks.takeIf { expandMode == ExpandMode.AUTO })
                // Keys must be unique across the lazy list. Entries use their Long id, and headers
                // use a string built from the group name, so the two kinds can't collide. The cast
                // holds because stackRows emits only entries and pairs.
                items(rows, key = { (it as? PasswordEntry)?.id ?: "manual_group:${(it as Pair<*, *>).first}" }) { row ->
                    if (row is Pair<*, *>) {
                        val name = row.first as String
                        // The arrow shows open for ALWAYS_EXPANDED or for a name the user opened.
                        // Toggling changes which members are listed only in AUTO mode.
                        val open = expandMode == ExpandMode.ALWAYS_EXPANDED || name in openStacks
                        ListItem(
                            headlineContent = { Text(name) },
                            trailingContent = { Row(verticalAlignment = Alignment.CenterVertically) { Text(row.second.toString()); Icon(if (open) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, null) } },
                            modifier = Modifier.combinedClickable(onClick = { openStacks = if (name in openStacks) openStacks - name else openStacks + name }),
                        )
                        // Ends this item's content so a header never falls through into the entry
                        // rendering below.
                        return@items
                    }
                    val entry = row as PasswordEntry
                    val isSelected = entry.id in selected
                    // Builds the second-line texts and then drops empty ones. For example, in
                    // TITLE_USERNAME mode with usernames hidden, listOf("") filters down to
                    // nothing, so no supporting content is shown.
                    val details = when (settings.passwordCardDisplayMode) {
                        ListDisplayMode.SHOW_ALL -> Tier.listOf(settings.passwordCardDisplayFields)
                            .filter { it != Tier.USERNAME || settings.passwordListShowUsername }.map { it.valueOf(entry) }
                        ListDisplayMode.TITLE_USERNAME -> listOf(entry.username.takeIf { settings.passwordListShowUsername }.orEmpty())
                        ListDisplayMode.TITLE_ONLY -> emptyList()
                    }.filter { it.isNotEmpty() }
                    // In selection mode every row shows a checkbox with no handler of its own, and
                    // the row click below toggles it. Otherwise entryIcon decides the leading
                    // slot.
                    ListItem(
                        headlineContent = { Text(entry.title) },
                        supportingContent = if (details.isNotEmpty()) { { Column { details.forEach { Text(it) } } } } else null,
                        leadingContent = if (selected.isNotEmpty()) { { Checkbox(isSelected, null) } } else entryIcon(entry, settings),
                        modifier = Modifier.combinedClickable(
                            onClick = {
                                when {
                                    // With an empty selection a tap opens the entry. Otherwise the
                                    // tap toggles membership, and removing the last selected id
                                    // leaves selection mode.
                                    selected.isEmpty() -> onOpenPassword(entry.id)
                                    isSelected -> selected = selected - entry.id
                                    else -> selected = selected + entry.id
                                }
                            },
                            onLongClick = { selected = selected + entry.id },
                        ),
                    )
                }
            }
        }
        // The add button is hidden while selecting so it can't cover the selection rows.
        if (selected.isEmpty()) {
            FloatingActionButton(onClick = onAddPassword, modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
                Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.add_password))
            }
        }
    }

    if (showDisplayOptions) {
        PasswordDisplayOptionsSheet(
            stackCardMode = expandMode,
            groupMode = groupMode,
            passwordCardDisplayMode = settings.passwordCardDisplayMode,
            onDismiss = { showDisplayOptions = false },
            onStackCardModeSelected = { settingsViewModel.setSearchMode(it.name) },
            onGroupModeSelected = { groupMode = it },
            onPasswordCardDisplayModeSelected = settingsViewModel::setSortMode,
        )
    }

    // The count is read from the live selection, which stays intact while the dialog is open.
    // Cancel keeps the selection, and confirm snapshots the ids before clearing it.
    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            text = { Text(stringResource(R.string.delete_selected_count, selected.size)) },
            confirmButton = {
                TextButton(onClick = {
                    val ids = selected.toList()
                    confirmDelete = false
                    selected = emptySet()
                    scope.launch { deleteWithNotifications(context, viewModel, ids) }
                }) { Text(stringResource(R.string.delete)) }
            },
            dismissButton = { TextButton(onClick = { confirmDelete = false }) { Text(stringResource(R.string.cancel)) } },
        )
    }

    // Only rename and delete are wired. No move handler and no move targets are passed. Rename
    // pre-fills the input with the current name, and confirm trims it and ignores blank input.
    // Dismissing or confirming clears renameTarget.
    showCategoryDialogs(
        PasswordCategoryDialogsParams(
            categoryActionTarget = categoryAction,
            onDismissCategoryAction = { categoryAction = null },
            onStartRename = { categoryAction = null; renameInput = it.name; renameTarget = it },
            onStartMove = null,
            onDeleteCategory = { categoryAction = null; viewModel.deleteCategory(it) },
            moveCategoryTarget = null,
            availableMoveTargets = emptyList(),
            onConfirmMove = { _, _ -> },
            onDismissMove = {},
            renameCategoryTarget = renameTarget,
            renameCategoryInput = renameInput,
            onRenameInputChange = { renameInput = it },
            onConfirmRename = { category, name ->
                renameTarget = null
                if (name.isNotBlank()) viewModel.updateCategory(category.copy(name = name.trim()))
            },
            onDismissRename = { renameTarget = null },
        )
    )
}

/**
 * Selection-mode header. The weighted count pushes the action buttons to the end. Copy gets its
 * own callback because the handlers have no copy slot.
 */
@Composable
private fun SelectionBar(count: Int, handlers: PasswordListSelectionHandlers, onCopyToCategory: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = handlers.onExitSelection) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.cancel)) }
        Text(count.toString(), style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        TextButton(onClick = handlers.onSelectAll) { Text(stringResource(R.string.all)) }
        IconButton(onClick = handlers.onMoveToCategory) { Icon(Icons.Filled.Folder, contentDescription = stringResource(R.string.move_to_category)) }
        IconButton(onClick = onCopyToCategory) { Icon(Icons.Filled.ContentCopy, contentDescription = stringResource(R.string.copy_to_category)) }
        IconButton(onClick = handlers.onDeleteSelected) { Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete)) }
    }
}

/**
 * A row's icon while icon cards are on. No icon is matched to an entry, so the display mode for
 * unmatched entries decides it: a default key, the website's (else the title's) initial, or none.
 */
private fun entryIcon(entry: PasswordEntry, settings: AppSettings): (@Composable () -> Unit)? = when {
    // Returning null leaves ListItem's leading slot empty.
    !settings.iconCardsEnabled -> null
    settings.iconDisplayMode == IconDisplayMode.DEFAULT_ICON -> { { Icon(Icons.Filled.Key, contentDescription = null) } }
    settings.iconDisplayMode == IconDisplayMode.WEBSITE_OR_TITLE_INITIAL -> {
        { Text(entry.website.substringAfter("://").removePrefix("www.").ifBlank { entry.title }.take(1).uppercase()) }
    }
    else -> null
}

/**
 * The list's rows: entries sharing a manual stack group (two or more, none flagged no-stack) stand
 * as one (group name, size) row where the first of them stands, followed by them when the group is
 * in [openStacks]; a null [openStacks] shows every stack open.
 */
private fun stackRows(entries: List<PasswordEntry>, stackGroups: Pair<Map<Long, String>, Set<Long>>, openStacks: Set<String>?): List<Any> {
    val (manualGroups, noStack) = stackGroups
    // Maps each group name to its members in list order, keeping only groups with at least two
    // members. For example, entries A(g1), B(no group), C(g1), D(g2) give stacks {g1: [A, C]}, and
    // D alone is not a stack.
    val stacks = entries.filter { it.id !in noStack && it.id in manualGroups }.groupBy { manualGroups.getValue(it.id) }.filterValues { it.size > 1 }
    return entries.flatMap { entry ->
        val name = manualGroups[entry.id]?.takeIf { entry.id !in noStack }
        val members = stacks[name]
        when {
            members == null -> listOf(entry)
            // Continuing the example: A becomes ("g1", 2) followed by A and C when g1 is open, B
            // and D stay as themselves, and C becomes nothing because it is already placed under
            // A's header.
            members.first() != entry -> emptyList()
            else -> listOf(name to members.size) + members.takeIf { openStacks == null || name in openStacks }.orEmpty()
        }
    }
}
