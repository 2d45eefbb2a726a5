package app.ui.screens

import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

/**
 * Shared composable lambdas used by AddEditNoteScreen.
 */
object AddEditNoteComposables {

    /** Empty content slot. */
    val emptyContent: @Composable () -> Unit = {}

    /** Outlined button content: icon, spacer and label. */
    val outlinedIconButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Image, null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.outlinedButtonLabel))
    }

    /** Outlined button content with the alternate icon and label. */
    val outlinedIconButtonAlt: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.CameraAlt, null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.outlinedButtonAltLabel))
    }

    /** Colored text button content. */
    val coloredTextButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.highlightedActionLabel), color = MaterialTheme.colorScheme.error)
    }

    /** Plain text button content. */
    val textButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.dismissLabel))
    }

    /** Plain text with the highlighted action label. */
    val coloredText: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.highlightedActionLabel))
    }

    /** Plain text label. */
    val textLabel: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.highlightedActionMessage))
    }

    /** Auto-mirrored icon with a content description. */
    val iconLabel: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(ResourceIds.autoMirroredIconDescription))
    }

    /** Icon with the highlighted action label as content description. */
    val iconOnly: @Composable () -> Unit = {
        Icon(Icons.Default.Delete, stringResource(ResourceIds.highlightedActionLabel))
    }

    /** Full screen edit icon. */
    val fullScreenEditLabel: @Composable () -> Unit = {
        Icon(Icons.Default.Fullscreen, contentDescription = "全屏编辑")
    }

    /** Dismiss text button content. */
    val dismissButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.dismissButtonLabel))
    }

    /** Confirm text button content. */
    val confirmTextButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.confirmButtonLabel))
    }

    /** Exit full screen text button content. */
    val exitFullScreenButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.exitFullScreenButtonLabel))
    }

    /** Exit full screen icon. */
    val exitFullScreenLabel: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "退出全屏")
    }

    /** Colored text button content. */
    val coloredTextButtonAlt: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.coloredButtonLabel), color = MaterialTheme.colorScheme.error)
    }

    /** Dialog title text. */
    val plainText1: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.dialogTitle))
    }

    /** Dialog body text. */
    val plainText2: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.dialogText))
    }

    /** Empty content slot. */
    val emptyContent2: @Composable () -> Unit = {}

    /** Plain text button content. */
    val dismissTextButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.dismissLabel))
    }

    /** Icon without content description. */
    val iconButton: @Composable () -> Unit = {
        Icon(Icons.Default.Image, null)
    }

    /** Caption text shown next to the icon. */
    val iconCaptionLabel: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.iconCaption))
    }
}
