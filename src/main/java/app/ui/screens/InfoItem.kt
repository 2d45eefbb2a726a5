/*
 * Lays out one hint row: the caller's icon composable, then the text in bodySmall, 8dp apart and
 * centred vertically.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/** A hint line: the given icon, then the text in small type. */
@Composable
internal fun InfoItem(icon: @Composable () -> Unit, text: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        icon()
        Text(text, style = MaterialTheme.typography.bodySmall)
    }
}
