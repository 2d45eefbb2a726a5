/*
 * Holds prebuilt composable lambdas for the attachments edit section: text for a dialog's confirm,
 * dismiss and title slots, an add row that pairs an icon with a label, and a delete icon. Every
 * string is looked up from ResourceIds when the lambda is composed.
 */
package attachments.ui

import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

/**
 * Shared composable lambdas of the attachments edit section.
 */
internal object AttachmentsEditSectionComposables {
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.editSectionConfirmLabel))
    }
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.editSectionDismissLabel))
    }
    val lambda3: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.editSectionDialogTitle))
    }
    /**
     * The Add icon has a null description because the Text next to it already names the action for
     * accessibility.
     */
    val lambda4: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Add, contentDescription = null)
        // 4dp gap between the icon and the label
        Spacer(Modifier.size(4.dp))
        Text(stringResource(ResourceIds.addAttachmentLabel))
    }
    /**
     * This icon has no text beside it, so its content description is its only accessible label.
     */
    val lambda5: @Composable () -> Unit = {
        Icon(Icons.Default.Delete, stringResource(ResourceIds.removeAttachmentDescription))
    }
}
