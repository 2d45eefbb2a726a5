/*
 * Renders a close icon button that calls the supplied onClick.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

private class NavigationIconContent(
    private val onClick: () -> Unit
) {

    @Composable
    fun content() {
        IconButton(onClick = onClick) {
            // With a null description, screen readers get no text for this icon, only for the
            // button's click action.
            Icon(
                Icons.Default.Close,
                contentDescription = null
            )
        }
    }

}
