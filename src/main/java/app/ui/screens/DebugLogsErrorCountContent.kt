/*
 * Shows one Compose text label: the errors string resource followed by the stored count in
 * parentheses, such as "(4)".
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

class DebugLogsErrorCountContent(private val count: Int) {
    @Composable
    fun drawErrorCount() {
        Text("${stringResource(ResourceIds.debugLogsErrors)} ($count)")
    }
}
