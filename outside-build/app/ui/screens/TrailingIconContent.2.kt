/*
 * Draws the standard exposed-dropdown arrow. Its open or closed look follows the same expanded
 * state that the menu itself reads.
 */
package app.ui.screens

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class TrailingIconContent(
    private val expanded: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    private fun drawTrailingIcon() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = isMenuExpanded(expanded))
    }

    @Composable
    override fun invoke() {
        drawTrailingIcon()
    }
}
