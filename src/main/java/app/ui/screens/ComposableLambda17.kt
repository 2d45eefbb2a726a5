/*
 * Holds a composable lambda that draws the FolderOpen material icon with no content description,
 * so it reads as decorative.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons

internal object ComposableLambda17 {

    val instance: @Composable (() -> Unit) = {
        Icon(Icons.Default.FolderOpen, contentDescription = null)
    }
}
