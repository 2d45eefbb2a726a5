/*
 * Holds prebuilt composable lambdas for the attachment preview dialog. Three draw a Material icon
 * whose content description comes from a ResourceIds string. Two show a single Text and take a
 * RowScope receiver, so they fit row-based content slots. Because each lambda is kept once in this
 * object, the same instance is reused wherever it is passed.
 */
package attachments.ui

import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Landscape
import app.monica.content.ResourceIds

/**
 * Shared composable lambdas of the attachment preview dialog.
 */
internal object AttachmentPreviewDialogComposables {
    val lambda1: @Composable () -> Unit = {
        Icon(Icons.Default.Download, stringResource(ResourceIds.previewCloseDescription))
    }
    val lambda2: @Composable () -> Unit = {
        Icon(Icons.Default.Landscape, stringResource(ResourceIds.previewDownloadDescription))
    }
    val lambda3: @Composable () -> Unit = {
        Icon(Icons.Default.Close, stringResource(ResourceIds.previewShareDescription))
    }
    /**
     * Takes a RowScope receiver, so it plugs into a slot that lays out its content in a row.
     */
    val lambda4: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.previewConfirmLabel))
    }
    val lambda5: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.previewDismissLabel))
    }
}
