/*
 * Renders a back-arrow icon button that calls onClick when pressed. The arrow mirrors in
 * right-to-left layouts and has no content description.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class WebDavOpenSlotLambda(private val onClick: () -> Unit) {

    @Composable
    fun renderContent() {
        IconButton(onClick = onClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
}
