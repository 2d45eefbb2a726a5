/*
 * Draws the dropdown's trailing icon with the flag from getDialogValue(status), unlike
 * DropdownSelectedTextLambda, which reads isDropdownExpanded for the same icon.
 */
package app.ui.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal class DropdownAnchorTextLambda(
    private val status: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(getDialogValue(this.status))
    }
}
