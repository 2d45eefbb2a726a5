/*
 * Chooses the arrow from a single flag: checked shows ExpandLess and unchecked shows ExpandMore,
 * with no content description.
 */
package app.ui.components

import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon

internal class KeePassStorageIcon(
    private val checked: Boolean
) {
    @Composable
    fun renderIcon() {
        Icon(
            imageVector = if (checked) {
                Icons.Default.ExpandLess
            } else {
                Icons.Default.ExpandMore
            },
            contentDescription = null
        )
    }
}
