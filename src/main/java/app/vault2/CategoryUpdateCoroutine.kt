/*
 * Checks a filter and category-list pair, and resets a custom filter to All when its category can
 * no longer be found.
 */
package app.vault2

import raltatix.ru.monica.data.Category

internal class CategoryUpdateCoroutine(
    private val viewModel: PasswordViewModel
) {
    suspend operator fun invoke(attachment: Pair<CategoryFilter, List<Category>>) {
        val filter = attachment.first
        val categories = attachment.second
        // Filters other than Custom need no check.
        val customFilter = filter as? CategoryFilter.Custom ?: return
        // A category still in the list keeps the filter, so the repository lookup is skipped.
        if (categories.any { it.id == customFilter.id }) return
        val loadedCategory = viewModel.syncRepository().loadCategory(customFilter.id)
        if (loadedCategory == null) {
            // The filter is read again because it may have changed during the load, and it is
            // reset only if it still targets this id.
            val currentFilter = viewModel.categoryFilterFlow.value
            if (currentFilter is CategoryFilter.Custom && currentFilter.id == customFilter.id) {
                viewModel.setCategoryFilter(CategoryFilter.All)
            }
        }
    }
}
