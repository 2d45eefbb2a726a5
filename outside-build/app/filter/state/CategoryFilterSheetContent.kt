/*
 * Renders CategoryFilterContent with the held category list and the sheet's selected ids and
 * selection callback.
 */
package app.filter.state

import androidx.compose.runtime.Composable
import app.ui.CategoryFilterContent
import app.ui.CategoryFilterState
import resetDialogFields.AutofillFilterScope

internal class CategoryFilterSheetContent(
    private val categories: List<Any>,
    private val sheet: CategoryFilterState
) {
    @Composable
    fun drawCategoryFilter(scope: AutofillFilterScope) {
        // Selection changes go straight to sheet.onSelect, and this class keeps no state of its
        // own.
        CategoryFilterContent(
            allCategories = categories,
            selectedCategoryIds = sheet.selectedCategoryIds,
            onSelect = sheet.onSelect
        )
    }
}
