/*
 * Fills a button's row with a folder icon at 18 dp, a 6 dp gap and a text label, in start-to-end
 * order.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object OpenButtonContent {
    @Composable
    fun content(scope: RowScope) {
        Icon(Icons.Default.FolderOpen, null, modifier = Modifier.size(18.dp))
        Spacer(modifier = Modifier.width(6.dp))
        // The label is a literal string, not a resource, so it stays the same under every locale
        // and is edited here.
        Text("打开")
    }
}
