/*
 * Fills a button's row with a sync icon at 18 dp, a 6 dp gap and a text label, in start-to-end
 * order.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SyncButtonContent {
    @Composable
    fun content(scope: RowScope) {
        Icon(Icons.Default.Sync, null, modifier = Modifier.size(18.dp))
        Spacer(modifier = Modifier.width(6.dp))
        // SyncButtonAltContent uses the same literal text, so changing the wording means editing
        // both.
        Text("同步")
    }
}
