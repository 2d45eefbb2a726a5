/*
 * Fills a button's row with a sync icon at its default size, a 6 dp gap and a text label.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SyncButtonAltContent {
    @Composable
    fun content(scope: RowScope) {
        // Differs from SyncButtonContent only in lacking the 18 dp size modifier, so this icon
        // renders at the default 24 dp.
        Icon(Icons.Default.Sync, null)
        Spacer(modifier = Modifier.width(6.dp))
        Text("同步")
    }
}
