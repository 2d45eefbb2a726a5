/*
 * Draws the trailing switch of the copy-next-code row, checked from copyNextCodeWhenExpiring. The
 * setter is remembered per viewModel, so the Switch keeps one onCheckedChange instance across
 * recompositions until the view model changes.
 */
package app.ui.screens

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import app.vault2.SettingsViewModel

internal class CopyNextCodeSwitchContent(
    private val viewModel: SettingsViewModel,
    private val cardSettings: State<*>
) {
    @Composable
    fun drawContent() {
        val settings = getAdjustmentSettingsState(cardSettings)
        val checked = settings.copyNextCodeWhenExpiring
        val onCheckedChange = remember(viewModel) { CopyNextCodeWhenExpiringSetter(viewModel) }
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}
