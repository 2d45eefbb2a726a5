/*
 * Content draws a folder icon with no content description, so accessibility services skip it.
 * Instance is a stored composable lambda that shows the localized fourth field label.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda27 {
    @Composable
    fun Content() {
        Icon(
            imageVector = Icons.Default.Folder,
            contentDescription = null
        )
    }

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.fourthFieldLabel))
    }
}
