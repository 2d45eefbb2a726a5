/*
 * Draws the menu toggle icon from the shared menuExpanded state. While the menu is open it shows
 * an up arrow in the theme's primary color. While it is closed it shows a down arrow in the
 * surrounding content color. Each flip of the flag swaps both the icon and its tint.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.LocalContentColor
import app.monica.content.ResourceIds

internal class LeadingIconLambda(
    private val menuExpanded: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = if (menuExpanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            contentDescription = stringResource(ResourceIds.toggle_menu),
            tint = if (menuExpanded.value) {
                MaterialTheme.colorScheme.primary
            } else {
                // The closed-state tint comes from whatever content color the enclosing component
                // provides.
                LocalContentColor.current
            }
        )
    }
}
