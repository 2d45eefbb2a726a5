/*
 * Draws three settings rows, and each click runs one private action. The first sets debugLogsShown
 * to true through setDebugLogsShown. The second launches a coroutine on the given scope that calls
 * LogExporter.clearLogs and shows a toast with the result. The third launches a coroutine that
 * captures a log snapshot, builds a share intent from its report and opens a system chooser. Any
 * failure there is shown as a toast. Both coroutine actions use the stored context to get strings,
 * show toasts and start the activity.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Share
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SecurityOptionsContent(
    private val scope: CoroutineScope,
    private val context: Context,
    private val debugLogsShown: MutableState<Boolean>,
) {
    @Composable
    fun drawSecurityOptions() {
        SettingsItem(
            icon = Icons.Default.BugReport,
            title = stringResource(ResourceIds.debugLogsViewTitle),
            subtitle = stringResource(ResourceIds.debugLogsViewSubtitle),
            onClick = ::enableVerification,
        )
        SettingsItem(
            icon = Icons.Default.DeleteSweep,
            title = stringResource(ResourceIds.clearLogsTitle),
            subtitle = stringResource(ResourceIds.clearLogsSubtitle),
            onClick = ::exportLogs,
        )
        SettingsItem(
            icon = Icons.Default.Share,
            title = stringResource(ResourceIds.shareLogsTitle),
            subtitle = stringResource(ResourceIds.shareLogsSubtitle),
            onClick = ::shareLogs,
        )
    }

    private fun enableVerification() {
        setDebugLogsShown(debugLogsShown, true)
    }

    private fun exportLogs() {
        scope.launch {
            // The result's logcatCleared flag picks the success text. On failure the reason is put
            // into the failure text, or "unknown" if the reason is null.
            val result = LogExporter.clearLogs(context)
            val message =
                if (result.logcatCleared) {
                    context.getString(ResourceIds.clearLogsSuccess)
                } else {
                    context.getString(ResourceIds.clearLogsFailed, result.reason ?: "unknown")
                }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun shareLogs() {
        scope.launch {
            // Any Exception from the capture, from building the intent or from startActivity is
            // caught here. It is shown as a toast, using its message or "unknown" if the message
            // is null.
            try {
                val snapshot = LogExporter.captureLogSnapshot(context)
                val shareIntent = LogExporter.buildShareIntent(context, snapshot.report)
                context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        context.getString(ResourceIds.shareLogsChooserTitle),
                    ),
                )
            } catch (e: Exception) {
                Toast.makeText(
                    context,
                    context.getString(ResourceIds.shareLogsFailed, e.message ?: "unknown"),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
