/*
 * Fills a button's row with a refresh icon at 18 dp, a 6 dp gap and a text label, in start-to-end
 * order.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object RefreshButtonContent {
    @Composable
    fun content(scope: RowScope) {
        Icon(Icons.Default.Refresh, null, modifier = Modifier.size(18.dp))
        Spacer(modifier = Modifier.width(6.dp))
        // The label is a literal string, not a resource, so it shows the same text under every
        // locale.
        Text("刷新")
    }
}
