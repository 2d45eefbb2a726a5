/*
 * Shows an integer count as a label-styled text with 8 dp horizontal and 2 dp vertical padding, so
 * a count of 12 renders as "12".
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class EntryCardCounter(private val count: Int) {
    @Composable
    operator fun invoke() {
        Text(
            text = count.toString(),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
