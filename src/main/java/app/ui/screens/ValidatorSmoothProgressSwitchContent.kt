/*
 * Draws the trailing switch for the smooth progress row: it reads validatorSmoothProgress from the
 * settings state on each composition and hands toggles to a setter remembered per view model.
 */
package app.ui.screens

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import app.vault2.SettingsViewModel

internal class ValidatorSmoothProgressSwitchContent(private val viewModel: SettingsViewModel, private val cardSettings: State<*>) {
    @Composable
    fun drawContent() {
        val settings = getAdjustmentSettingsState(cardSettings)
        // Taken from the stored settings rather than local state, so the switch always follows the
        // value the settings state holds.
        val checked = settings.validatorSmoothProgress
        // Remembered per view model, so recomposition passes the switch the same callback
        // instance.
        val onCheckedChange = remember(viewModel) { ValidatorSmoothProgressSetter(viewModel) }
        Switch(
            checked         = checked,
            onCheckedChange = onCheckedChange,
        )
    }
}
