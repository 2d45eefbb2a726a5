/*
 * Adapts SettingsViewModel.updateIconCardsEnabled to a (Boolean) -> Unit, so an instance can be
 * passed directly as a Switch onCheckedChange callback.
 */
package app.ui.screens

import app.vault2.SettingsViewModel

/**
 * Reference to SettingsViewModel.updateIconCardsEnabled, used as a switch callback.
 */
internal class IconCardsEnabledToggle(
    private val viewModel: SettingsViewModel,
) : Function1<Boolean, Unit> {

    override fun invoke(enabled: Boolean) {
        setIconCardsEnabled(enabled)
    }

    fun setIconCardsEnabled(enabled: Boolean) {
        viewModel.updateIconCardsEnabled(enabled)
    }
}
