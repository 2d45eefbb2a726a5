/*
 * Shows one text label: the warnings string resource followed by the stored count in parentheses,
 * such as "(2)".
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

class DebugLogsWarningCountContent(private val count: Int) {
    @Composable
    fun drawWarningCount() {
        Text("${stringResource(ResourceIds.debugLogsWarnings)} ($count)")
    }
}
