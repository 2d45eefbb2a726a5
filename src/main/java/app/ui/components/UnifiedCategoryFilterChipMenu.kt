/*
 * Renders a menu body that picks a CategoryFilter from local categories, KeePass databases, Mdbx
 * databases and Mivera vaults, and then lets the user drill into the folders of whichever source
 * is selected. From the current selection, the main composable works out which source id is active
 * and collects only that source's folder flow. It then passes the result to buildChipMenuItems,
 * which returns one level of folder chips plus an optional back chip. The starred and
 * uncategorized quick filters are scoped to the current source by starredSelectionFor and
 * uncategorizedSelectionFor, and normalizeChipSelection undoes them when a selected chip is tapped
 * again. Local categories are parsed from slash-separated names off the main thread by
 * buildCategoryFolders through rememberAsyncComputed, and the dropdown wrapper and modifier
 * helpers give the menu a width derived from the screen width.
 */
package app.ui.components

import app.vault2.CategoryFilter
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.FolderOff
import androidx.compose.material.icons.filled.Smartphone
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.mdbx.MdbxFolder
import app.ui.mdbx.isDirectChildFolder
import database.KeePassGroupInfo as KeePassGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import raltatix.ru.monica.R
import raltatix.ru.monica.data.Category
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.mivera.MiveraFolder
import raltatix.ru.monica.data.mivera.MiveraVault
import raltatix.ru.monica.data.databaseStatus
import raltatix.ru.monica.data.isShownInFilter
import database.CategoryPaths

/**
 * Used for the chips, the menu's shadow, clip and border, and the DropdownMenu shape, so all of
 * their corners match.
 */
private val chipShape = RoundedCornerShape(20.dp)
/**
 * Colour of the status dot shown on connected KeePass databases, on every Mdbx database and on
 * Mivera vaults that pass hasMiveraVaultName.
 */
private val connectedIndicatorColor = Color(0xFF22C55E)
/**
 * Default offset of the dropdown from its anchor. Callers of UnifiedCategoryFilterChipMenuDropdown
 * can override it.
 */
private val menuOffset = DpOffset(48.dp, 6.dp)
/**
 * Lower bound of the menu width computed in rememberUnifiedCategoryFilterChipMenuWidth.
 */
private val menuMinWidth = 280.dp
/**
 * Upper bound of the menu width, however wide the screen is.
 */
private val menuMaxWidth = 336.dp
/**
 * Subtracted from the screen width before clamping. On a 360dp screen this gives 288dp, which lies
 * between the bounds and is used as is.
 */
private val menuSpacing = 72.dp

/**
 * Draws the menu body as a column: source chips, then quick filters, then folder chips, then
 * optional bottomContent. The selection is owned by the caller: every tap reports a new
 * CategoryFilter through onSelect, and the caller passes it back as selected. Every derived list
 * below is recomputed from that value, so the menu never changes the filter on its own.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun UnifiedCategoryFilterChipMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    selected: CategoryFilter,
    onSelect: (CategoryFilter) -> Unit,
    showToggleFilter: Boolean = false,
    toggleFilterSelected: Boolean = false,
    onToggleFilter: (() -> Unit)? = null,
    anchorBounds: Rect? = null,
    categories: List<Category>,
    keepassDatabases: List<LocalKeePassDatabase>,
    mdbxDatabases: List<LocalMdbxDatabase> = emptyList(),
    miveraVaults: List<MiveraVault>,
    getMiveraFolders: (Long) -> Flow<List<MiveraFolder>>,
    getMdbxFolders: (Long) -> Flow<List<MdbxFolder>> = { flowOf(emptyList()) },
    getKeePassGroups: ((Long) -> Flow<List<KeePassGroup>>)? = null,
    showCategoryActions: Boolean = false,
    onCategoryAction: ((Category) -> Unit)? = null,
    quickFiltersContent: (@Composable ColumnScope.() -> Unit)? = null,
    bottomContent: (@Composable ColumnScope.() -> Unit)? = null
) {
    // Because this returns early while collapsed, the remembered values below are dropped each
    // time the menu closes. contentReady therefore starts false again on every opening, and the
    // folder section is deferred again.
    if (!expanded) return

    // Gates the folder section at the end of the column. It stays false until the effect below has
    // waited for one frame.
    var contentReady by remember { mutableStateOf(false) }
    // The source chips start collapsed into a single scrolling row, while quick filters and
    // folders start open. All three survive configuration changes through rememberSaveable.
    var databasesExpanded by rememberSaveable { mutableStateOf(false) }
    var quickFiltersExpanded by rememberSaveable { mutableStateOf(true) }
    var foldersExpanded by rememberSaveable { mutableStateOf(true) }

    // Show the folder section only after the first frame has been drawn
    LaunchedEffect(Unit) {
        // withFrameNanos suspends until the next frame is produced. The flag flips only after the
        // lighter sections have been drawn once, and the folder chips arrive on the following
        // recomposition.
        withFrameNanos { }
        contentReady = true
    }

    // Parsing runs on Dispatchers.Default and restarts when categories changes. Until it finishes,
    // the list is empty, so currentLocalPath is null and only root-level items can be built.
    // Categories rejected by isShownInFilter never become nodes.
    val categoryItems = rememberAsyncComputed(categories, initialValue = emptyList<ChipMenuLocalCategoryNode>()) {
        buildCategoryFolders(categories.filter { isShownInFilter(it) })
    }
    // Path lookup used for back-chip targets, back labels and the nearest-ancestor test. Paths are
    // unique because buildCategoryFolders removes duplicates.
    val categoryItemsByPath = remember(categoryItems) { categoryItems.associateBy { it.path } }
    // This is null for any non-Custom selection, and also when the selected id has no node, for
    // example when its category is hidden or its name normalizes to nothing. In both cases the
    // root level of local categories is listed.
    val currentLocalPath = remember(selected, categoryItems) {
        if (selected is CategoryFilter.Custom) {
            categoryItems.firstOrNull { it.category.id == selected.id }?.path
        } else {
            null
        }
    }

    // Id of the vault the selection belongs to, whether it is the whole vault, one of its folders,
    // or its starred or uncategorized view. It is null outside Mivera and drives the folder flow
    // below.
    val selectedMiveraVaultId: Long? = when (selected) {
        is CategoryFilter.MiveraVaultFilter -> selected.vaultId
        is CategoryFilter.MiveraFolderFilter -> selected.vaultId
        is CategoryFilter.MiveraStarred -> selected.vaultId
        is CategoryFilter.MiveraUncategorized -> selected.vaultId
        else -> null
    }
    // Same idea for KeePass: any of the four KeePass filters yields its database id, and every
    // other filter yields null.
    val selectedKeePassDatabaseId: Long? = when (selected) {
        is CategoryFilter.KeePassDatabaseFilter -> selected.databaseId
        is CategoryFilter.KeePassGroupFilter -> selected.databaseId
        is CategoryFilter.KeePassStarred -> selected.databaseId
        is CategoryFilter.KeePassUncategorized -> selected.databaseId
        else -> null
    }
    // Only the database and folder filters carry an Mdbx id. Mdbx has no starred or uncategorized
    // variants in this code.
    val selectedMdbxDatabaseId: Long? = when (selected) {
        is CategoryFilter.MdbxDatabaseFilter -> selected.databaseId
        is CategoryFilter.MdbxFolderFilter -> selected.databaseId
        else -> null
    }

    // When no Mivera filter is selected, a constant empty flow is used, so nothing is
    // subscribed.
    val miveraFoldersFlow = remember(selectedMiveraVaultId) {
        // Keyed on the vault id alone, so a new getMiveraFolders lambda with the same id keeps the
        // flow that was already requested.
        selectedMiveraVaultId?.let { getMiveraFolders(it) } ?: flowOf(emptyList())
    }
    // Starts empty after every source switch until the new flow emits, so the folder section can
    // be hidden or show stale-free empty content for a moment.
    val miveraFolders by miveraFoldersFlow.collectAsState(initial = emptyList())
    // When getKeePassGroups is null, the groups are always empty. A selected group then shows only
    // its back chip.
    val keePassGroupsFlow = remember(selectedKeePassDatabaseId, getKeePassGroups) {
        selectedKeePassDatabaseId?.let { getKeePassGroups?.invoke(it) } ?: flowOf(emptyList())
    }
    // Empty until the first emission, like the other folder lists.
    val keePassGroups by keePassGroupsFlow.collectAsState(initial = emptyList())
    // The default getMdbxFolders emits one empty list, so without a real provider no Mdbx folder
    // chips appear.
    val mdbxFoldersFlow = remember(getMdbxFolders, selectedMdbxDatabaseId) {
        selectedMdbxDatabaseId?.let { getMdbxFolders(it) } ?: flowOf(emptyList())
    }
    // Feeds buildChipMenuItems with the folders of the selected Mdbx database only.
    val mdbxFolders by mdbxFoldersFlow.collectAsState(initial = emptyList())

    // Keyed on every input of buildChipMenuItems except categoryItemsByPath, which is itself
    // derived from categoryItems and changes with it.
    val items = remember(selected, categoryItems, currentLocalPath, miveraFolders, keePassGroups, mdbxFolders) {
        buildChipMenuItems(
            selected = selected,
            localCategories = categoryItems,
            localCategoriesByPath = categoryItemsByPath,
            currentLocalPath = currentLocalPath,
            miveraFolders = miveraFolders,
            keePassGroups = keePassGroups,
            mdbxFolders = mdbxFolders
        )
    }

    // Targets depend on which source the selection belongs to. For example, with
    // KeePassGroupFilter(5, "A/B") selected, the starred chip targets KeePassStarred(5) and
    // neither chip is highlighted.
    val quickFilterItems = remember(selected, showToggleFilter, toggleFilterSelected, onToggleFilter) {
        buildList {
            add(
                FilterChipItem(
                    starredSelectionFor(selected),
                    isStarredSelected(selected),
                    R.string.category_filter_starred,
                    Icons.Outlined.StarOutline
                )
            )
            add(
                FilterChipItem(
                    uncategorizedSelectionFor(selected),
                    isUncategorizedSelected(selected),
                    R.string.category_filter_uncategorized,
                    Icons.Default.FolderOff
                )
            )
            // The toggle chip appears only when the flag and the callback are both present. Its
            // null selection is what sends its tap to onToggleFilter instead of onSelect.
            if (showToggleFilter && onToggleFilter != null) {
                add(FilterChipItem(null, toggleFilterSelected, R.string.category_filter_toggle, Icons.Default.Smartphone))
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // The source area draws its own header instead of using ChipMenuSection, because it shows
        // chips in both states: a wrapping grid when open and a scrolling row when closed.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The arrow points down at 0° when open and turns to -90° when closed, animating over
            // 160 ms.
            val databaseArrowRotation by animateFloatAsState(
                targetValue = if (databasesExpanded) 0f else -90f,
                animationSpec = tween(160),
                label = "database_section_arrow"
            )
            // With indication set to null, tapping the header toggles the area without a ripple.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { databasesExpanded = !databasesExpanded }
                    .padding(vertical = 2.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.category_filter_databases),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge
                )
                Icon(
                    imageVector = Icons.Default.ExpandMore,
                    contentDescription = null,
                    modifier = Modifier.graphicsLayer { rotationZ = databaseArrowRotation },
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // Open state: every source chip wraps onto as many lines as needed.
            AnimatedVisibility(
                visible = databasesExpanded,
                enter = expandVertically(animationSpec = tween(180)) + fadeIn(animationSpec = tween(120)),
                exit = shrinkVertically(animationSpec = tween(140)) + fadeOut(animationSpec = tween(100))
            ) {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Highlighted only for exactly CategoryFilter.All, not for the global starred
                    // or uncategorized views.
                    MenuFilterChip(
                        selected = selected is CategoryFilter.All,
                        onClick = { onSelect(CategoryFilter.All) },
                        label = stringResource(R.string.category_filter_all),
                        icon = Icons.Default.Folder
                    )
                    // isLocalSelected also highlights this chip for local categories and the
                    // global quick filters. Tapping it always selects plain Local.
                    MenuFilterChip(
                        selected = isLocalSelected(selected),
                        onClick = { onSelect(CategoryFilter.Local) },
                        label = stringResource(R.string.category_filter_local),
                        icon = Icons.Default.Smartphone
                    )
                    // Tapping a database chip selects the whole database, dropping any selected
                    // group. The dot appears only when databaseStatus reports the database as
                    // connected.
                    for (database in keepassDatabases) {
                        MenuFilterChip(
                            selected = isKeePassSelected(selected, database.id),
                            onClick = { onSelect(CategoryFilter.KeePassDatabaseFilter(database.id)) },
                            label = database.name,
                            icon = Icons.Default.Dns,
                            statusColor = if (databaseStatus(database).isConnected) connectedIndicatorColor else null
                        )
                    }
                    // Mdbx chips always carry the status dot.
                    for (database in mdbxDatabases) {
                        MenuFilterChip(
                            selected = isMdbxSelected(selected, database.id),
                            onClick = { onSelect(CategoryFilter.MdbxDatabaseFilter(database.id)) },
                            label = database.name,
                            icon = Icons.Default.Storage,
                            statusColor = connectedIndicatorColor
                        )
                    }
                    // The label falls back to "Mivera" when displayName is null or blank. The dot
                    // depends on hasMiveraVaultName.
                    for (vault in miveraVaults) {
                        MenuFilterChip(
                            selected = isMiveraVaultSelected(selected, vault.id),
                            onClick = { onSelect(CategoryFilter.MiveraVaultFilter(vault.id)) },
                            label = vault.displayName.orEmpty().ifBlank { "Mivera" },
                            icon = Icons.Default.Cloud,
                            statusColor = if (hasMiveraVaultName(vault)) connectedIndicatorColor else null
                        )
                    }
                }
            }
            // Closed state: the same chips in one horizontally scrolling row. The two
            // AnimatedVisibility blocks have opposite visibility, so one animates out as the other
            // animates in.
            AnimatedVisibility(
                visible = !databasesExpanded,
                enter = expandVertically(animationSpec = tween(180)) + fadeIn(animationSpec = tween(120)),
                exit = shrinkVertically(animationSpec = tween(140)) + fadeOut(animationSpec = tween(100))
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Same chips, labels and rules as the open FlowRow above. A change to one list
                    // has to be repeated in the other to keep both states in step.
                    MenuFilterChip(
                        selected = selected is CategoryFilter.All,
                        onClick = { onSelect(CategoryFilter.All) },
                        label = stringResource(R.string.category_filter_all),
                        icon = Icons.Default.Folder
                    )
                    MenuFilterChip(
                        selected = isLocalSelected(selected),
                        onClick = { onSelect(CategoryFilter.Local) },
                        label = stringResource(R.string.category_filter_local),
                        icon = Icons.Default.Smartphone
                    )
                    for (database in keepassDatabases) {
                        MenuFilterChip(
                            selected = isKeePassSelected(selected, database.id),
                            onClick = { onSelect(CategoryFilter.KeePassDatabaseFilter(database.id)) },
                            label = database.name,
                            icon = Icons.Default.Dns,
                            statusColor = if (databaseStatus(database).isConnected) connectedIndicatorColor else null
                        )
                    }
                    for (database in mdbxDatabases) {
                        MenuFilterChip(
                            selected = isMdbxSelected(selected, database.id),
                            onClick = { onSelect(CategoryFilter.MdbxDatabaseFilter(database.id)) },
                            label = database.name,
                            icon = Icons.Default.Storage,
                            statusColor = connectedIndicatorColor
                        )
                    }
                    for (vault in miveraVaults) {
                        MenuFilterChip(
                            selected = isMiveraVaultSelected(selected, vault.id),
                            onClick = { onSelect(CategoryFilter.MiveraVaultFilter(vault.id)) },
                            label = vault.displayName.orEmpty().ifBlank { "Mivera" },
                            icon = Icons.Default.Cloud,
                            statusColor = if (hasMiveraVaultName(vault)) connectedIndicatorColor else null
                        )
                    }
                }
            }
        }

        // A caller-supplied quickFiltersContent replaces the built-in chips entirely. The section
        // header and its expand state still come from this menu.
        if (quickFiltersContent != null) {
            ChipMenuSection(
                title = stringResource(R.string.category_filter_quick),
                expanded = quickFiltersExpanded,
                onExpandedChange = { quickFiltersExpanded = it }
            ) {
                quickFiltersContent()
            }
        } else {
            ChipMenuSection(
                title = stringResource(R.string.category_filter_quick),
                expanded = quickFiltersExpanded,
                onExpandedChange = { quickFiltersExpanded = it }
            ) {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // An unselected chip applies its own target. A selected chip falls back to the
                    // unfiltered view of the same source through normalizeChipSelection.
                    quickFilterItems.forEach { item ->
                        MenuFilterChip(
                            selected = item.selected,
                            onClick = {
                                val target = item.selection
                                if (target == null) {
                                    onToggleFilter?.invoke()
                                } else {
                                    // For example, with KeePassStarred(3) selected, tapping the
                                    // starred chip selects KeePassDatabaseFilter(3). With
                                    // LocalStarred selected, tapping uncategorized selects
                                    // LocalUncategorized.
                                    onSelect(if (item.selected) normalizeChipSelection(selected) else target)
                                }
                            },
                            label = stringResource(item.labelRes),
                            icon = item.icon
                        )
                    }
                }
            }
        }

        // The section is skipped before the first frame has passed, and at any level that yields
        // no chips, so an empty folder header never shows.
        if (contentReady && items.isNotEmpty()) {
            ChipMenuSection(
                title = stringResource(R.string.category_filter_folders),
                expanded = foldersExpanded,
                onExpandedChange = { foldersExpanded = it }
            ) {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    items.forEach { item ->
                        val target = item.selection
                        // A back chip is never highlighted, even if its target equals the current
                        // selection.
                        MenuFilterChip(
                            selected = !item.isBack && target == selected,
                            onClick = {
                                val category = (target as? CategoryFilter.Custom)
                                    ?.let { local -> categories.firstOrNull { it.id == local.id } }
                                if (showCategoryActions && category != null && target == selected && onCategoryAction != null) {
                                    onCategoryAction(category)
                                } else {
                                    onSelect(target)
                                }
                            },
                            label = item.label
                        )
                    }
                }
            }
        }

        // Invoked in the outer column scope, so the caller's content gets the same 14dp spacing as
        // the sections.
        bottomContent?.invoke(this)
    }
}

/**
 * Clamps screen width minus menuSpacing into the range from menuMinWidth to menuMaxWidth. A 320dp
 * screen gives 248dp, which is raised to 280dp; a 600dp screen gives 528dp, which is capped at
 * 336dp.
 */
@Composable
fun rememberUnifiedCategoryFilterChipMenuWidth(): Dp {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    return minOf(menuMaxWidth, maxOf(menuMinWidth, screenWidthDp - menuSpacing))
}

@Composable
private fun unifiedCategoryFilterChipMenuLayoutModifier(): Modifier {
    val width = rememberUnifiedCategoryFilterChipMenuWidth()
    return Modifier
        .widthIn(min = width, max = width)
        .heightIn(max = 460.dp)
}

/**
 * The shadow is applied before the clip so it is drawn outside the clipped area. The background
 * and border come after the clip, so they follow the same rounded shape.
 */
@Composable
fun unifiedCategoryFilterChipMenuModifier(): Modifier {
    return unifiedCategoryFilterChipMenuLayoutModifier()
        .shadow(10.dp, chipShape)
        .clip(chipShape)
        .background(MaterialTheme.colorScheme.surfaceContainer)
        .border(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.28f), chipShape)
}

/**
 * Wraps DropdownMenu in a local MaterialTheme whose extraSmall and small shapes are 20dp. Parts of
 * the menu that read those theme shapes then match chipShape. Tonal elevation is 0, so the
 * container keeps the plain surfaceContainer colour.
 */
@Composable
fun UnifiedCategoryFilterChipMenuDropdown(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    offset: DpOffset = menuOffset,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(
            extraSmall = RoundedCornerShape(20.dp),
            small = RoundedCornerShape(20.dp)
        )
    ) {
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = unifiedCategoryFilterChipMenuModifier(),
            offset = offset,
            shape = chipShape,
            containerColor = MaterialTheme.colorScheme.surfaceContainer,
            tonalElevation = 0.dp,
            shadowElevation = 10.dp
        ) {
            content()
        }
    }
}

/**
 * Returns one level of folder chips for the source the selection belongs to. The global Starred
 * and Uncategorized filters count as local here, so they list root local categories.
 */
private fun buildChipMenuItems(
    selected: CategoryFilter,
    localCategories: List<ChipMenuLocalCategoryNode>,
    localCategoriesByPath: Map<String, ChipMenuLocalCategoryNode>,
    currentLocalPath: String?,
    miveraFolders: List<MiveraFolder>,
    keePassGroups: List<KeePassGroup>,
    mdbxFolders: List<MdbxFolder>
): List<FolderChipItem> {
    return when (selected) {
        CategoryFilter.All,
        CategoryFilter.Local,
        CategoryFilter.Starred,
        CategoryFilter.Uncategorized,
        CategoryFilter.LocalStarred,
        CategoryFilter.LocalUncategorized,
        is CategoryFilter.Custom -> {
            val items = mutableListOf<FolderChipItem>()
            // "Work/Email" gives "Work", while a top-level "Work" gives an empty string, which
            // becomes null.
            val parentPath = currentLocalPath?.substringBeforeLast('/', "")?.ifBlank { null }
            if (currentLocalPath != null) {
                // Goes back to the parent category when it has a node, and to Local otherwise,
                // including when the current category is top-level.
                val backTarget = if (parentPath != null) {
                    localCategoriesByPath[parentPath]?.let { CategoryFilter.Custom(it.category.id) }
                        ?: CategoryFilter.Local
                } else {
                    CategoryFilter.Local
                }
                // Uses the parent node's name, otherwise the last segment of the current node's
                // parentPath, otherwise the fixed text. For a top-level category both lookups
                // miss, because blank paths are never stored, so the fixed text is shown. For
                // "Work/Email/Old" with no "Work/Email" node, the label is "Email" but the target
                // is Local.
                val backLabel = localCategoriesByPath[parentPath ?: ""]?.name
                    ?: localCategoriesByPath[currentLocalPath]?.parentPath?.substringAfterLast('/')
                    ?: "返回"
                // The back chip always comes first, ahead of the child chips.
                items.add(FolderChipItem(backLabel, backTarget, true))
            }
            // Only nodes whose nearest existing ancestor path equals the current path are listed.
            // At the root (null), that means the top-level categories and those without a listed ancestor.
            items += localCategories
                .filter { node -> generateSequence(node.parentPath, CategoryPaths::parentPath).firstOrNull { it in localCategoriesByPath } == currentLocalPath }
                .map { FolderChipItem(it.name, CategoryFilter.Custom(it.category.id)) }
            items
        }
        is CategoryFilter.MiveraVaultFilter,
        is CategoryFilter.MiveraStarred,
        is CategoryFilter.MiveraUncategorized,
        is CategoryFilter.MiveraFolderFilter -> {
            // Mivera folders are listed flat with no back chip. Folders with a blank id are
            // skipped.
            miveraFolders
                .filter { it.miveraFolderId.isNotBlank() }
                .map { folder ->
                    FolderChipItem(
                        folder.name,
                        CategoryFilter.MiveraFolderFilter(folder.vaultId, folder.miveraFolderId)
                    )
                }
        }
        is CategoryFilter.KeePassDatabaseFilter,
        is CategoryFilter.KeePassStarred,
        is CategoryFilter.KeePassUncategorized,
        is CategoryFilter.KeePassGroupFilter -> {
            // Slashes are trimmed first, then whitespace, so "/Root/Sub/" becomes "Root/Sub". It
            // is null for database, starred and uncategorized views, which then list top-level
            // groups.
            val currentGroupPath = (selected as? CategoryFilter.KeePassGroupFilter)?.groupPath?.trim('/')?.trim()
            // The outer branch already limits the types, so the else path only returns an empty
            // list.
            val databaseId = when (selected) {
                is CategoryFilter.KeePassDatabaseFilter -> selected.databaseId
                is CategoryFilter.KeePassStarred -> selected.databaseId
                is CategoryFilter.KeePassUncategorized -> selected.databaseId
                is CategoryFilter.KeePassGroupFilter -> selected.databaseId
                else -> return emptyList()
            }
            val items = mutableListOf<FolderChipItem>()
            // For "Root/Sub" the back chip targets group "Root", while for "Root" it targets the
            // whole database.
            if (!currentGroupPath.isNullOrBlank()) {
                val parentPath = currentGroupPath.substringBeforeLast('/', "").ifBlank { null }
                val backTarget = if (parentPath != null) {
                    CategoryFilter.KeePassGroupFilter(databaseId, parentPath)
                } else {
                    CategoryFilter.KeePassDatabaseFilter(databaseId)
                }
                items.add(FolderChipItem("返回", backTarget, true))
            }
            // A group is listed when its normalized parent equals currentGroupPath. "Root/Sub/X"
            // sits under "Root/Sub", and top-level "Root" has a null parent, matching the database
            // view. Chip targets keep the group's raw path.
            items += keePassGroups
                .filter { group ->
                    group.path.trim('/').trim().substringBeforeLast('/', "").ifBlank { null } == currentGroupPath
                }
                .map { group ->
                    FolderChipItem(group.name, CategoryFilter.KeePassGroupFilter(databaseId, group.path))
                }
            items
        }
        is CategoryFilter.MdbxDatabaseFilter,
        is CategoryFilter.MdbxFolderFilter -> {
            val databaseId = when (selected) {
                is CategoryFilter.MdbxDatabaseFilter -> selected.databaseId
                is CategoryFilter.MdbxFolderFilter -> selected.databaseId
                else -> return emptyList()
            }
            // Null when the whole database is selected. It is passed as is to isDirectChildFolder,
            // which decides which folders count as top-level.
            val parentFolderId = (selected as? CategoryFilter.MdbxFolderFilter)?.folderId
            val items = mutableListOf<FolderChipItem>()
            // Folders with blank ids are skipped. Sorting by name and then id keeps the order
            // fixed when names repeat.
            items += mdbxFolders
                .filter { it.id.isNotBlank() }
                .filter { isDirectChildFolder(it, parentFolderId) }
                .sortedWith(compareBy({ it.name }, { it.id }))
                .map { folder ->
                    val label = folder.name.ifBlank { "Folder " + folder.id.take(8) }
                    FolderChipItem(label, CategoryFilter.MdbxFolderFilter(databaseId, folder.id))
                }
            items
        }
    }
}

/**
 * Normalizes each category name into a slash path: " Work / / Email " becomes "Work/Email", with
 * parentPath "Work" and name "Email". Names that reduce to nothing are dropped.
 */
private fun buildCategoryFolders(categories: List<Category>): List<ChipMenuLocalCategoryNode> {
    val nodes = mutableListOf<ChipMenuLocalCategoryNode>()

    categories.forEach {
        val path = it.name
            .split("/")
            .map(String::trim)
            .filter(String::isNotBlank)
            .joinToString("/")
        if (path.isNotBlank()) {
            val parentPath: String? = path.substringBeforeLast('/', "").ifBlank { null }
            val name = path.substringAfterLast('/')
            nodes.add(ChipMenuLocalCategoryNode(
                category = it,
                path = path,
                parentPath = parentPath,
                name = name
            ))
        }
    }

    // Keeps only the first category for each normalized path. A later category with the same path
    // gets no chip and cannot become currentLocalPath.
    return nodes.distinctBy { it.path }
}

/**
 * 可折叠的区域：标题行带旋转箭头，点击标题切换内容的显示。
 */
@Composable
private fun ChipMenuSection(
    title: String,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // 0° when open and -90° when closed, animating over 160 ms, matching the source header.
    val arrowRotation by animateFloatAsState(
        targetValue = if (expanded) 0f else -90f,
        animationSpec = tween(160),
        label = "chip_menu_section_arrow"
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The whole title row is the tap target and shows no ripple.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onExpandedChange(!expanded) }
                .padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelLarge
            )
            Icon(
                imageVector = Icons.Default.ExpandMore,
                contentDescription = null,
                modifier = Modifier.graphicsLayer { rotationZ = arrowRotation },
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // Collapsed content leaves the composition once its exit animation finishes.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(animationSpec = tween(180)) + fadeIn(animationSpec = tween(120)),
            exit = shrinkVertically(animationSpec = tween(140)) + fadeOut(animationSpec = tween(100))
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                content()
            }
        }
    }
}

@Composable
private fun <T> rememberAsyncComputed(
    vararg keys: Any?,
    initialValue: T,
    computation: suspend () -> T
): T {
    // Remembered without keys, so the previous result stays on screen while a new one is computed.
    val state = remember { mutableStateOf(initialValue) }
    // The effect always calls the latest lambda, but a new lambda alone does not restart it; only
    // the keys do.
    val latestComputation by rememberUpdatedState(computation)
    LaunchedEffect(*keys) {
        state.value = withContext(Dispatchers.Default) { latestComputation() }
    }
    return state.value
}

// Local chip is also highlighted for the global quick filters
private fun isLocalSelected(selection: CategoryFilter): Boolean {
    // Also true for LocalStarred, LocalUncategorized and any Custom category, so the Local chip
    // stays lit while browsing local folders.
    return selection == CategoryFilter.Local ||
        selection == CategoryFilter.Starred ||
        selection == CategoryFilter.Uncategorized ||
        selection == CategoryFilter.LocalStarred ||
        selection == CategoryFilter.LocalUncategorized ||
        selection is CategoryFilter.Custom
}

/**
 * True for the starred view of any source, so the starred chip is highlighted no matter which
 * source is active.
 */
private fun isStarredSelected(selection: CategoryFilter): Boolean {
    return selection == CategoryFilter.Starred ||
        selection == CategoryFilter.LocalStarred ||
        selection is CategoryFilter.KeePassStarred ||
        selection is CategoryFilter.MiveraStarred
}

/**
 * True for the uncategorized view of any source, mirroring isStarredSelected.
 */
private fun isUncategorizedSelected(selection: CategoryFilter): Boolean {
    return selection == CategoryFilter.Uncategorized ||
        selection == CategoryFilter.LocalUncategorized ||
        selection is CategoryFilter.KeePassUncategorized ||
        selection is CategoryFilter.MiveraUncategorized
}

// Mivera vault name validation
private fun hasMiveraVaultName(vault: MiveraVault): Boolean {
    // True only when the vault reports connected and holds a non-blank encryptedAccessToken. The
    // result decides the status dot, not the label.
    return vault.isConnected && !vault.encryptedAccessToken.isNullOrBlank()
}

/**
 * Matches every Mivera filter that carries the given vault id, so the vault chip stays lit inside
 * its folders and quick filters.
 */
private fun isMiveraVaultSelected(selection: CategoryFilter, vaultId: Long): Boolean {
    return when (selection) {
        is CategoryFilter.MiveraVaultFilter -> selection.vaultId == vaultId
        is CategoryFilter.MiveraFolderFilter -> selection.vaultId == vaultId
        is CategoryFilter.MiveraStarred -> selection.vaultId == vaultId
        is CategoryFilter.MiveraUncategorized -> selection.vaultId == vaultId
        else -> false
    }
}

/**
 * Matches every KeePass filter that carries the given database id, including group, starred and
 * uncategorized views.
 */
private fun isKeePassSelected(selection: CategoryFilter, databaseId: Long): Boolean {
    return when (selection) {
        is CategoryFilter.KeePassDatabaseFilter -> selection.databaseId == databaseId
        is CategoryFilter.KeePassGroupFilter -> selection.databaseId == databaseId
        is CategoryFilter.KeePassStarred -> selection.databaseId == databaseId
        is CategoryFilter.KeePassUncategorized -> selection.databaseId == databaseId
        else -> false
    }
}

/**
 * Matches the database filter and its folder filters for the given id.
 */
private fun isMdbxSelected(selection: CategoryFilter, databaseId: Long): Boolean {
    return when (selection) {
        is CategoryFilter.MdbxDatabaseFilter -> selection.databaseId == databaseId
        is CategoryFilter.MdbxFolderFilter -> selection.databaseId == databaseId
        else -> false
    }
}

// Maps a quick filter selection back to the source it belongs to
private fun normalizeChipSelection(selection: CategoryFilter): CategoryFilter {
    // For example, KeePassStarred(4) becomes KeePassDatabaseFilter(4), and the global Starred
    // becomes All.
    return when (selection) {
        is CategoryFilter.KeePassStarred -> CategoryFilter.KeePassDatabaseFilter(selection.databaseId)
        is CategoryFilter.KeePassUncategorized -> CategoryFilter.KeePassDatabaseFilter(selection.databaseId)
        is CategoryFilter.MiveraStarred -> CategoryFilter.MiveraVaultFilter(selection.vaultId)
        is CategoryFilter.MiveraUncategorized -> CategoryFilter.MiveraVaultFilter(selection.vaultId)
        CategoryFilter.LocalStarred, CategoryFilter.LocalUncategorized -> CategoryFilter.Local
        CategoryFilter.Starred, CategoryFilter.Uncategorized -> CategoryFilter.All
        else -> selection
    }
}

/**
 * This gives the starred filter in the scope of the current source. KeePass and Mivera keep
 * their id, but a group or folder inside them is dropped.
 */
private fun starredSelectionFor(selection: CategoryFilter): CategoryFilter {
    // Local selections and Custom categories map to LocalStarred. Everything else, including All
    // and the Mdbx filters, maps to the global Starred.
    return when (selection) {
        is CategoryFilter.KeePassDatabaseFilter,
        is CategoryFilter.KeePassGroupFilter,
        is CategoryFilter.KeePassStarred,
        is CategoryFilter.KeePassUncategorized -> {
            // Repeats the outer branch's types, so error is reached only if the two lists drift
            // apart.
            val databaseId = when (selection) {
                is CategoryFilter.KeePassDatabaseFilter -> selection.databaseId
                is CategoryFilter.KeePassGroupFilter -> selection.databaseId
                is CategoryFilter.KeePassStarred -> selection.databaseId
                is CategoryFilter.KeePassUncategorized -> selection.databaseId
                else -> error("unreachable")
            }
            CategoryFilter.KeePassStarred(databaseId)
        }
        is CategoryFilter.MiveraVaultFilter,
        is CategoryFilter.MiveraFolderFilter,
        is CategoryFilter.MiveraStarred,
        is CategoryFilter.MiveraUncategorized -> {
            // Same pattern for Mivera: the vault id is kept and any folder is dropped.
            val vaultId = when (selection) {
                is CategoryFilter.MiveraVaultFilter -> selection.vaultId
                is CategoryFilter.MiveraFolderFilter -> selection.vaultId
                is CategoryFilter.MiveraStarred -> selection.vaultId
                is CategoryFilter.MiveraUncategorized -> selection.vaultId
                else -> error("unreachable")
            }
            CategoryFilter.MiveraStarred(vaultId)
        }
        CategoryFilter.Local,
        CategoryFilter.LocalStarred,
        CategoryFilter.LocalUncategorized,
        is CategoryFilter.Custom -> CategoryFilter.LocalStarred
        else -> CategoryFilter.Starred
    }
}

/**
 * Mirrors starredSelectionFor for the uncategorized view: KeePass and Mivera keep their id, local
 * selections map to LocalUncategorized, and the rest map to the global Uncategorized.
 */
private fun uncategorizedSelectionFor(selection: CategoryFilter): CategoryFilter {
    return when (selection) {
        is CategoryFilter.KeePassDatabaseFilter,
        is CategoryFilter.KeePassGroupFilter,
        is CategoryFilter.KeePassStarred,
        is CategoryFilter.KeePassUncategorized -> {
            // Repeats the outer branch's types, so error is reached only if the two lists drift
            // apart.
            val databaseId = when (selection) {
                is CategoryFilter.KeePassDatabaseFilter -> selection.databaseId
                is CategoryFilter.KeePassGroupFilter -> selection.databaseId
                is CategoryFilter.KeePassStarred -> selection.databaseId
                is CategoryFilter.KeePassUncategorized -> selection.databaseId
                else -> error("unreachable")
            }
            CategoryFilter.KeePassUncategorized(databaseId)
        }
        is CategoryFilter.MiveraVaultFilter,
        is CategoryFilter.MiveraFolderFilter,
        is CategoryFilter.MiveraStarred,
        is CategoryFilter.MiveraUncategorized -> {
            val vaultId = when (selection) {
                is CategoryFilter.MiveraVaultFilter -> selection.vaultId
                is CategoryFilter.MiveraFolderFilter -> selection.vaultId
                is CategoryFilter.MiveraStarred -> selection.vaultId
                is CategoryFilter.MiveraUncategorized -> selection.vaultId
                else -> error("unreachable")
            }
            CategoryFilter.MiveraUncategorized(vaultId)
        }
        // A selected Custom category therefore offers the local uncategorized view, not a view
        // scoped to that category.
        CategoryFilter.Local,
        CategoryFilter.LocalStarred,
        CategoryFilter.LocalUncategorized,
        is CategoryFilter.Custom -> CategoryFilter.LocalUncategorized
        else -> CategoryFilter.Uncategorized
    }
}

/**
 * A quick filter chip; a null selection is the toggle chip.
 */
private data class FilterChipItem(
    val selection: CategoryFilter?,
    val selected: Boolean,
    val labelRes: Int,
    val icon: ImageVector
)

/**
 * A chip of the menu; statusColor shows as a small dot after the label.
 */
@Composable
private fun MenuFilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: String,
    icon: ImageVector? = null,
    statusColor: Color? = null
) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(label, maxLines = 1) },
        leadingIcon = icon?.let { { Icon(it, contentDescription = null, modifier = Modifier.size(18.dp)) } },
        trailingIcon = statusColor?.let { { Box(Modifier.size(8.dp).clip(CircleShape).background(it)) } },
        shape = chipShape
    )
}
