/*
 * Shows a waiting state: a full-width progress bar above a centred Chinese message, padded 16 dp
 * with 8 dp between them.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object DiagnosingCardLambda {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Centring is set on this inner Column, whatever the caller's column alignment.
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // No progress value is given, so the bar animates continuously instead of showing a
            // fraction.
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            Text(text = "正在等待诊断数据", style = MaterialTheme.typography.bodyMedium)
        }
    }
}
