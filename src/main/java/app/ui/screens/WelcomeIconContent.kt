/*
 * Shows a label that switches between the expanded and the collapsed string resource, following a
 * shared Boolean state; true selects the expanded text.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

class WelcomeIconContent(
    private val state: MutableState<Boolean>
) {
    @Composable
    internal
    fun renderIcon () {
        Text (
            text = stringResource (
                if (state.value) ResourceIds.labelExpanded else ResourceIds.labelCollapsed
            )
        )
    }
}
