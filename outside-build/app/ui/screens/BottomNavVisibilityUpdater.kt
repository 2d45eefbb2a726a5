package app.ui.screens

import raltatix.ru.monica.data.BottomNavContentTab
import app.vault2.SettingsViewModel

/**
 * Per-tab callback forwarding one category and its visibility to the view model.
 */
private class BottomNavVisibilityUpdater(
    private val viewModel: SettingsViewModel
) : (BottomNavContentTab, Boolean) -> Unit {
    override fun invoke(category: BottomNavContentTab, visible: Boolean) {
        viewModel.updateBottomNavVisibility(category, visible)
    }
}
