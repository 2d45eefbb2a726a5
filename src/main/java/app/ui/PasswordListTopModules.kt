/*
 * Lays out the modules shown above the password list: the quick filter chips and the quick folder
 * rows, each drawn only while its page setting is on and in the order the settings keep. Chip
 * state comes from the view model's quickFilters flow and the folder state is derived from the
 * categories and the current filter. Every tap goes back through viewModel.setQuickFilter or
 * viewModel.setCategoryFilter, so the composable holds no filter state of its own. A back press
 * moves the category filter to the quick folders' back target while that module is on.
 */
package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.vault2.CategoryFilter
import app.vault2.PasswordViewModel
import raltatix.ru.monica.R
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.Category
import raltatix.ru.monica.data.QuickFilterKind
import raltatix.ru.monica.data.VaultCategory

/**
 * The quick filter chips and the quick folders above the password list, each shown when the page
 * settings turn it on, in the order they keep.
 */
@Composable
internal fun PasswordListTopModules(
    viewModel: PasswordViewModel,
    settings: AppSettings,
    categories: List<Category>,
    filter: CategoryFilter,
) {
    // Collected as state, so any change to the active quick filters recomposes the chips. It is a
    // set of VaultCategory, as the chip state constructor below expects.
    val quickFilters by viewModel.quickFilters.collectAsState()
    // A plain map kept by remember, so writes to it survive recomposition but never trigger one;
    // the chip flow gets the same map every time.
    val measuredSizes = remember { mutableMapOf<VaultCategory, IntSize>() }
    val rootTitle = stringResource(R.string.category_filter_all)
    // Recomputed only when the categories, the filter or the localized root title change.
    val quickFolders = remember(categories, filter, rootTitle) { passwordListQuickFolderUiState(categories, filter, rootTitle) }
    // Intercepts back only while quick folders are on and a back target exists; otherwise the
    // system handles back.
    BackHandler(enabled = settings.passwordListCategoryQuickFiltersEnabled && quickFolders.systemBackTarget != null) {
        quickFolders.systemBackTarget?.let(viewModel::setCategoryFilter)
    }
    // Modules are composed in the order this returns; a module whose setting is off draws nothing.
    QuickFilterKind.normalizeOrder(settings.passwordListTopModulesOrder).forEach { module ->
        when (module) {
            QuickFilterKind.QUICK_FILTERS -> if (settings.passwordListQuickFiltersEnabled) {
                // Stored names map to VaultCategory by exact name and unknown ones are dropped; if
                // none remain, DEFAULT_ORDER is used, then only categories in quickFilterTests
                // stay. For example, ["FAVORITE", "BOGUS"] gives [FAVORITE], and an empty list
                // falls back to the default order.
                val items = VaultCategory.normalizeOrder(settings.passwordListQuickFilterItems.mapNotNull { name -> VaultCategory.values().firstOrNull { it.name == name } })
                    .ifEmpty { VaultCategory.DEFAULT_ORDER }
                    .filter { it in viewModel.quickFilterTests }
                PasswordQuickFilterFlow(
                    PasswordQuickFilterFlowParams(items, measuredSizes, PasswordQuickFilterChipState(quickFilters), PasswordQuickFilterChipCallbacks(viewModel::setQuickFilter)),
                    Modifier.padding(horizontal = 16.dp),
                )
            }
            QuickFilterKind.QUICK_FOLDERS -> if (settings.passwordListCategoryQuickFiltersEnabled) {
                // The breadcrumbs and the shortcut chips both set the category filter directly.
                PasswordQuickFolderBreadcrumbRow(quickFolders.breadcrumbs, viewModel::setCategoryFilter)
                PasswordQuickFolderChipRow(PasswordQuickFolderChipRowParams(filter, quickFolders.shortcuts, viewModel::setCategoryFilter))
            }
        }
    }
}
