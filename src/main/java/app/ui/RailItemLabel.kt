/*
 * Draws a rail item's icon and passes the already-resolved label as its content description for
 * accessibility.
 */
package app.ui

import navigation.NavItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class RailItemLabel(
    private val item: NavItem,
    private val label: String
) {

    @Composable
    fun RenderLabel() {
        Icon(imageVector = item.icon, contentDescription = label)
    }
}
