/*
 * Two-argument callback that passes a category and its visibility flag to the view model, so one
 * instance can serve any category.
 */
package app.ui.screens

import raltatix.ru.monica.data.ItemCategory
import app.vault2.SettingsViewModel

private class BottomNavVisibilityUpdater(
    private val viewModel: SettingsViewModel
) : (ItemCategory, Boolean) -> Unit {
    override fun invoke(category: ItemCategory, visible: Boolean) {
        viewModel.updateBottomNavVisibility(category, visible)
    }
}
