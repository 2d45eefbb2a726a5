/*
 * Builds the body of a category filter sheet: a fixed title above a scrolling LazyColumn whose
 * entries are whole sections, each drawn by its own composable and fed from the constructor
 * values. The header, divider and primary section always appear. The secondary, KeePass group and
 * KeePass database sections are added only when their list is non-empty, and a reset entry is
 * added only when at least one of four show flags is true. The same MutableState holders are
 * handed to several sections, so a value held in one is seen by every section that received it
 * when it recomposes; for example, selectedDatabase reaches the primary, database and reset
 * entries.
 */
package app.ui.components

import app.vault2.CategoryFilter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R
import raltatix.ru.monica.data.LocalKeePassDatabase

/**
 * Holds everything the category filter sheet needs and splits it among the sections. Selections
 * are passed as MutableState holders rather than plain values, so each section gets the holder
 * itself.
 */
internal class CategoryFilterSheetBody(
    private val renderSheet: (Any?, Any?, Any?) -> Unit,
    private val filter: CategoryFilter?,
    private val onItemClick: (CategoryFilter) -> Unit,
    private val showAll: Boolean,
    private val onClear: (() -> Unit)?,
    private val showSecondary: Boolean,
    private val primaryItems: List<CategoryFilter>,
    private val showFavorites: Boolean,
    private val itemRenderer: (Any?, Any?) -> Unit,
    private val onPrimarySelect: (Any?) -> Unit,
    private val onPrimaryToggle: (Any?) -> Unit,
    private val secondaryItems: List<AutofillCategory>,
    private val onSecondarySelect: (Any?) -> Unit,
    private val secondaryRenderer: (Any?, Any?, Any?) -> Unit,
    private val secondaryItemRenderer: (Any?, Any?) -> Unit,
    private val keePassItems: List<KeePassGroupInfo?>,
    private val onKeePassSelect: (Any?) -> Unit,
    private val keePassRenderer: (Any?, Any?, Any?, Any?) -> Unit,
    private val keePassSectionRenderer: (Any?, Any?, Any?) -> Unit,
    private val keePassLabelRenderer: (Any?, Any?) -> Unit,
    private val keePassDatabases: List<LocalKeePassDatabase>,
    private val onDatabaseSelect: (Any?) -> Unit,
    private val showKeePass: Boolean,
    private val showFolders: Boolean,
    private val showTags: Boolean,
    private val filterState: Any?,
    private val selectedCategory: MutableState<Any?>,
    private val selectedSecondary: MutableState<Any?>,
    private val selectedKeePass: MutableState<Any?>,
    private val selectedDatabase: MutableState<Any?>,
    private val selectedFolder: MutableState<Any?>,
    private val selectedTag: MutableState<Any?>,
    private val selectedFilter: MutableState<Any?>,
    private val selectedSort: MutableState<Any?>,
    private val selectedGroup: MutableState<Any?>,
    private val selectedLabel: MutableState<Any?>,
    private val selectedIcon: MutableState<Any?>,
    private val dbState: Any?,
    private val folderState: Any?,
    private val tagState: Any?,
    private val expandedState: MutableState<Any?>,
    private val resetState: MutableState<Any?>
) {

    // Lists and flags are read-only vals read during composition, so changing which sections
    // appear needs a new instance, while selections change through the shared MutableState
    // holders.
    @Composable
    fun drawSheet(scope: ColumnScope) {
        // The sheet stops at 92% of the available height. Navigation bar padding keeps the last
        // rows above the system bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.92f)
                .navigationBarsPadding()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // The title text comes from a string resource, so it follows the app's locale
            // configuration.
            Text(
                text = stringResource(R.string.category_filter_title),
                modifier = Modifier.padding(8.dp, 8.dp),
                style = MaterialTheme.typography.titleMedium
            )
            // weight(1f) gives the list only the height left under the title, so the list scrolls
            // and the title stays in place. Without the weight, a long list would push the title
            // off the sheet.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentPadding = PaddingValues(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                content = {
                    item {
                        // Each item block is one lazy entry holding a whole section, so the 10.dp
                        // spacing falls between sections, not between rows inside a section.
                        SheetHeaderItem(renderSheet, filter, onItemClick, showAll, onClear, showSecondary)
                    }
                    item {
                        // The divider is its own entry, so it gets the same 10.dp spacing above
                        // and below.
                        SheetDividerItem()
                    }
                    item {
                        // The primary section is added even when primaryItems is empty. It
                        // receives the widest set of selection holders, including
                        // selectedCategory, which no other section gets.
                        PrimaryFilterItems(
                            filter, onItemClick, filterState, selectedCategory, primaryItems, showFavorites,
                            itemRenderer, onPrimarySelect, onPrimaryToggle, selectedSecondary, selectedKeePass,
                            selectedDatabase, selectedFolder, selectedTag, selectedFilter, selectedSort,
                            selectedGroup, selectedLabel, selectedIcon
                        )
                    }
                    if (secondaryItems.isNotEmpty()) {
                        // This entry is left out entirely when secondaryItems is empty, so no
                        // spacing gap is left for it. For example, with empty secondary, group and
                        // database lists and all four flags false, the list holds just three
                        // entries: header, divider and primary.
                        item {
                            SecondaryFilterItems(
                                secondaryItems, dbState, onSecondarySelect, filter, onItemClick, filterState,
                                secondaryRenderer, secondaryItemRenderer, selectedSecondary, selectedFilter,
                                selectedSort, selectedGroup, selectedLabel, selectedIcon
                            )
                        }
                    }
                    if (keePassItems.isNotEmpty()) {
                        item {
                            // This section gets selectedFolder alongside the holders it shares
                            // with the secondary section, so both receive selectedFilter,
                            // selectedSort, selectedGroup, selectedLabel and selectedIcon.
                            KeePassGroupItems(
                                keePassItems, folderState, onKeePassSelect, filter, onItemClick, filterState,
                                keePassRenderer, keePassSectionRenderer, keePassLabelRenderer, selectedSecondary,
                                selectedFolder, selectedFilter, selectedSort, selectedGroup, selectedLabel,
                                selectedIcon
                            )
                        }
                    }
                    if (keePassDatabases.isNotEmpty()) {
                        item {
                            // The database section shares selectedKeePass, expandedState,
                            // resetState and selectedDatabase with the reset entry, and it is the
                            // only section given showKeePass.
                            KeePassDatabaseItems(
                                keePassDatabases, tagState, onDatabaseSelect, filter, onItemClick, filterState,
                                showKeePass, selectedKeePass, expandedState, resetState, selectedDatabase
                            )
                        }
                    }
                    if (showFavorites || showFolders || showTags || showKeePass) {
                        // The reset entry depends on the show flags, not on the lists, so it can
                        // appear even when every optional section above was skipped. When present,
                        // it is always the last entry.
                        item {
                            FilterResetItem(filter, selectedKeePass, expandedState, resetState, selectedDatabase)
                        }
                    }
                }
            )
        }
    }
}
