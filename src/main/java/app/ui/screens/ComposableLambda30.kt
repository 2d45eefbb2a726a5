/*
 * Provides a composable lambda that draws the FolderOpen icon with a null contentDescription, so
 * it is treated as decorative.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons

internal object ComposableLambda30 {

    val instance: @Composable (() -> Unit) = {
        Icon(Icons.Default.FolderOpen, contentDescription = null)
    }
}
