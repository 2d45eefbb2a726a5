/*
 * Restores the saved category filter into the view model by reading the first settings value, and
 * applies it only while the current filter is still All.
 */
package app.vault2

import android.util.Log
import database.CategoryPreferencesRepository
import kotlinx.coroutines.flow.first

internal class LastCategoryRestoreCoroutine(
    private val settingsRepository: CategoryPreferencesRepository,
    private val viewModel: PasswordViewModel
) {
    suspend fun run() {
        // runCatching keeps a failed settings read from throwing, so settings stays null and the
        // failure is logged at the end.
        val runCatchingResult = runCatching { settingsRepository.settingsFlow.first() }
        val settings = runCatchingResult.getOrNull()
        val currentFilter = viewModel.categoryFilterFlow.value
        // Only the default All filter is replaced, so a filter already chosen is left as it is.
        if (settings != null && currentFilter is CategoryFilter.All) {
            val filter = viewModel.filterFromSettings(settings)
            val resolvedFilter = viewModel.resolveFilter(filter)
            // A saved filter that no longer resolves falls back to showing everything
            if (resolvedFilter != filter) {
                viewModel.setCategoryFilter(CategoryFilter.All, true)
            } else {
                viewModel.setCategoryFilter(resolvedFilter, false)
            }
        }
        // Logs only; on failure no filter was changed above.
        runCatchingResult.exceptionOrNull()?.let { throwable ->
            Log.w("PasswordViewModel", "Failed to restore last category filter", throwable)
        }
    }
}
