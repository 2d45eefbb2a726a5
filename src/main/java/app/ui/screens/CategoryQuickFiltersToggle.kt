/*
 * Boolean callback that forwards the password list category quick filter switch to the view model.
 */
package app.ui.screens

import app.vault2.SettingsViewModel

internal class CategoryQuickFiltersToggle(
    private val viewModel: SettingsViewModel
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.updatePasswordListCategoryQuickFiltersEnabled(enabled)
    }
}
