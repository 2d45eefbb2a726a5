/*
 * Draws the Close icon and takes its accessible description from
 * ResourceIds.dialogIconDescription, which stringResource resolves for the current locale.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.Close

internal object TimelineLambda13 {
    @Composable
    fun render() {
        Icon(
            Icons.Default.Close,
            stringResource(ResourceIds.dialogIconDescription),
        )
    }
}
