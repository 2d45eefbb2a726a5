/*
 * Renders an update button's label, choosing among busy, download and default strings.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import database.UpdateCheckResult

private class ButtonLabel(
    private val updateResult: UpdateCheckResult,
    private val toggleState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Busy wins: while isBusy(toggleState) is true the busy label shows even if a download URL
        // exists, and a null or blank apkDownloadUrl gives the default label.
        val text = when {
            isBusy(toggleState) -> stringResource(ResourceIds.updateBusyLabel)
            updateResult.apkDownloadUrl?.isNotBlank() == true -> stringResource(ResourceIds.updateDownloadLabel)
            else -> stringResource(ResourceIds.updateDefaultLabel)
        }
        Text(
            text = text
        )
    }
}
