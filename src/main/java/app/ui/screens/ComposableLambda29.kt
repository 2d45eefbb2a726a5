/*
 * Holds two icon-only composables with no content description, so both are treated as decorative.
 * Content draws a folder icon and the stored instance lambda draws an add icon.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableLambda29 {
    @Composable
    fun Content() {
        Icon(
            imageVector = Icons.Default.Folder,
            contentDescription = null
        )
    }

    val instance: @Composable (() -> Unit) = {
        Icon(Icons.Default.Add, contentDescription = null)
    }
}
