/*
 * Builds a two-button segmented choice between the AUTO and ALWAYS_EXPANDED expand modes. It
 * highlights the stored mode and passes the picked mode's name to setSearchMode.
 */
package app.ui.screens

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.monica.content.ResourceIds
import app.passwords.ui.ExpandMode
import app.vault2.SettingsViewModel
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.State

@Composable
private fun SingleChoiceSegmentedButtonRowScope.SegmentedChoiceRow(
    settings: State<*>,
    state: SettingsViewModel
) {
    // An unknown stored value falls back to AUTO
    val current = runCatching {
        // valueOf throws for a name with no matching constant, and runCatching turns that into the
        // default.
        ExpandMode.valueOf(getAdjustmentSettingsState(settings).expandModeName)
    }.getOrDefault(ExpandMode.AUTO)
    val options = listOf(ExpandMode.AUTO, ExpandMode.ALWAYS_EXPANDED)
    val labels = listOf(
        stringResource(ResourceIds.expand_mode_auto),
        stringResource(ResourceIds.expand_mode_always_expanded)
    )
    // Index i pairs options with labels, so both lists must keep the same order, and itemShape
    // shapes each button by its position among the two.
    repeat(options.size) { i ->
        SegmentedButton(
            selected = current == options[i],
            onClick = { state.setSearchMode(options[i].name) },
            shape = SegmentedButtonDefaults.itemShape(i, options.size),
            label = { Text(labels[i]) }
        )
    }
}
