/*
 * Maps the unified progress bar's EnabledState onto a Switch that is checked only for ENABLED. The
 * Switch's Boolean is turned back into ENABLED or DISABLED through setViewMode. Unlike the sibling
 * switches, its callback is a lambda built on each composition rather than a remembered setter.
 */
package app.ui.screens

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import raltatix.ru.monica.data.EnabledState
import app.vault2.SettingsViewModel

internal class EnabledStateSwitchContent(
    private val viewModel: SettingsViewModel,
    private val cardSettings: State<*>,
) {
    private fun setEnabledState(viewModel: SettingsViewModel, isEnabled: Boolean) = viewModel.setViewMode(if (isEnabled) EnabledState.ENABLED else EnabledState.DISABLED)

    @Composable
    fun drawContent() {
        val settings = getAdjustmentSettingsState(cardSettings)
        val checked = settings.validatorUnifiedProgressBar == EnabledState.ENABLED
        val onCheckedChange = { value: Boolean -> setEnabledState(viewModel, value) }
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
