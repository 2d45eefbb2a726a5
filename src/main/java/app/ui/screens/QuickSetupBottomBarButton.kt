/*
 * Renders a text label followed by a forward arrow icon, for use in a row scope such as a button's
 * content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class QuickSetupBottomBarButton(
    private val label: String
) {
    @Composable
    fun render(scope: RowScope) {
        // The label comes first, so the arrow always sits after the text in the row's order.
        Text(label)
        Spacer(modifier = Modifier.height(4.dp))
        // The arrow is 18 dp and has no content description, so only the label text is announced
        // to screen readers.
        Icon(
            imageVector = Icons.Default.ArrowForward,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
}
