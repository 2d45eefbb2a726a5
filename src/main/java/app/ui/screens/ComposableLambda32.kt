/*
 * Content draws an auto-mirrored back arrow, which flips in right-to-left layouts, with a
 * localized content description for screen readers. Instance shows the localized last dialog
 * message.
 */
package app.ui.screens

import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import androidx.compose.material3.Text

internal object ComposableLambda32 {
    @Composable
    fun Content() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(ResourceIds.iconContentDescription)
        )
    }

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.lastDialogMessage))
    }
}
