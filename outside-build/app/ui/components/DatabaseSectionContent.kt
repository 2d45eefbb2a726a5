/*
 * Builds the MDBX section of a category list. Each database becomes a selectable row, and its
 * folders, collected from a per-database flow, can be expanded beneath it. Expansion is read from
 * the toggles map, keyed by database id, which DatabaseToggleRow flips. Clicks report a
 * CategoryFilter through onFolder: a Database filter from this file and a Folder filter from
 * FolderItemContent. The current selection comes back in to decide which rows are highlighted.
 */
package app.ui.components

import app.vault2.CategoryFilter
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Storage
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize
import app.vault.CategoryRecord
import kotlinx.coroutines.flow.Flow
import raltatix.ru.monica.data.LocalMdbxDatabase

/**
 * Places the whole database list inside one lazy-list item headed by a category section.
 */
@Composable
internal fun LazyItemScope.DatabaseSectionItem(
    databases: List<LocalMdbxDatabase>,
    toggles: MutableMap<Long, Boolean>,
    onFilter: (Long) -> Flow<List<CategoryRecord>>,
    selection: CategoryFilter,
    onFolder: (CategoryFilter) -> Unit,
    state: FiniteAnimationSpec<IntSize>,
    expanded: Boolean,
    sel1: MutableState<String?>,
    sel2: MutableState<Long?>,
    sel3: MutableState<String?>,
    sel4: MutableState<Boolean>,
) {
    categorySection("MDBX") {
        DatabaseSectionContent(
            databases, toggles, onFilter, selection, onFolder, state, expanded, sel1, sel2, sel3, sel4,
        )
    }
}

@Composable
internal fun DatabaseSectionContent(
    databases: List<LocalMdbxDatabase>,
    toggles: MutableMap<Long, Boolean>,
    onFilter: (Long) -> Flow<List<CategoryRecord>>,
    selection: CategoryFilter,
    onFolder: (CategoryFilter) -> Unit,
    state: FiniteAnimationSpec<IntSize>,
    expanded: Boolean,
    sel1: MutableState<String?>,
    sel2: MutableState<Long?>,
    sel3: MutableState<String?>,
    sel4: MutableState<Boolean>,
) {
    // A database with no entry in toggles starts collapsed.
    databases.forEach { database ->
        val isExpanded = toggles[database.id] ?: false
        // Until the flow emits, the folder list is empty, so an expanded database shows no folders
        // at first.
        val allFoldersState by onFilter(database.id).collectAsState(initial = emptyList())
        // Only a folder selected inside this database counts
        val selectedFolderId = (selection as? CategoryFilter.Folder)
            ?.takeIf { it.databaseId == database.id }
            ?.folderId
        // Drops folders with a blank id and orders the rest by name, then by id. For example,
        // (name a, id 9), (name b, id 2), (name a, id 1) become a/1, a/9, b/2.
        val folders = remember(allFoldersState, selectedFolderId) {
            allFoldersState.asSequence()
                .filter { it.id.isNotBlank() }
                .sortedWith(compareBy<CategoryRecord>({ it.name }, { it.id }))
                .toList()
        }
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            // The database row is highlighted for either a Database or a Folder filter on this
            // database, so it stays marked while one of its folders is chosen.
            categoryItem(
                label = database.name,
                icon = Icons.Default.Storage,
                selected = (selection is CategoryFilter.Database && selection.databaseId == database.id) ||
                    (selection is CategoryFilter.Folder && selection.databaseId == database.id),
                onClick = remember(onFolder, database) {
                    {
                        selectDatabase(onFolder, database)
                    }
                },
                trailing = {
                    DatabaseToggleRow(expanded, database, isExpanded, sel1, sel2, sel3, sel4, toggles)
                },
            )
            // Opening fades in over 180 ms while expanding with the given size spec; closing fades
            // out over 120 ms while shrinking with the same spec.
            expandableContent(
                isExpanded,
                fadeIn(tween(180)) + expandVertically(state),
                fadeOut(tween(120)) + shrinkVertically(state),
            ) {
                // The section-level expanded flag is passed as showActions, deciding whether
                // folder rows get trailing actions.
                FolderItemContent(folders, selection, database, onFolder, expanded, sel1, sel2, sel3, sel4)
            }
        }
    }
}

/**
 * Reports a Database filter carrying only the database id, which clears any folder choice.
 */
private fun selectDatabase(
    onSelect: (CategoryFilter) -> Unit,
    database: LocalMdbxDatabase,
) {
    onSelect(CategoryFilter.Database(database.id))
}
