/*
 * Draws the trailing switch of the hide-code row from authenticatorCardHideCodeByDefault. The
 * AuthenticatorCardHideCodeSetter is remembered keyed on viewModel, so the callback instance
 * survives recompositions and is rebuilt only when the view model changes.
 */
package app.ui.screens

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import app.vault2.SettingsViewModel

internal class HideCodeByDefaultSwitchContent(
    private val viewModel: SettingsViewModel,
    private val cardSettings: State<*>
) {
    @Composable
    fun drawContent() {
        val settings = getAdjustmentSettingsState(cardSettings)
        val checked = settings.authenticatorCardHideCodeByDefault
        val onCheckedChange = remember(viewModel) { AuthenticatorCardHideCodeSetter(viewModel) }
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
    }
}
