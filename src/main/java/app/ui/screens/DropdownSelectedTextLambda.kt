/*
 * Lets the anchor field's arrow follow the expanded flag that DropdownMenuBoxLambda and
 * DropdownMenuLambda read and write, so the arrow flips when the menu opens or closes.
 */
package app.ui.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Trailing content of the anchor field. It passes isDropdownExpanded(selected) to
 * ExposedDropdownMenuDefaults.TrailingIcon.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class DropdownSelectedTextLambda(
    private val selected: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(isDropdownExpanded(this.selected))
    }
}
