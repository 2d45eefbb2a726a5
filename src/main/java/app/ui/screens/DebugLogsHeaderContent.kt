/*
 * Shows one text label: the all-logs string resource followed by the list size in parentheses,
 * such as "(12)".
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

class DebugLogsHeaderContent(private val logs: List<LogEntry>) {
    @Composable
    fun drawHeader() {
        Text("${stringResource(ResourceIds.debugLogsAll)} (${logs.size})")
    }
}
