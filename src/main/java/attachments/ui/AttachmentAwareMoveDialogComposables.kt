/*
 * Holds prebuilt composable lambdas for the attachment move dialog, each showing a single Text
 * from a ResourceIds string. Three take a RowScope receiver, so they fit row-based content slots.
 */
package attachments.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

/**
 * Shared composable lambdas of the attachment move dialog.
 */
internal object AttachmentAwareMoveDialogComposables {
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.moveDialogConfirmLabel))
    }
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.moveDialogDismissLabel))
    }
    /**
     * Has no RowScope receiver, so it fits a slot that takes plain composable content.
     */
    val lambda3: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.moveDialogTitle))
    }
    val lambda4: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.moveDialogActionLabel))
    }
}
