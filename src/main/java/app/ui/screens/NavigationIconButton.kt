/*
 * Draws a back-arrow icon button for a top bar and calls the given onClick on tap. It matches
 * IconSettingsButtonContent, except that it passes the imageVector argument by name.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Navigation icon content of the PageAdjustmentCustomizationScreen top bar.
 */
internal class NavigationIconButton(
    private val onClick: () -> Unit,
) {
    @Composable
    fun navigationIconContent() {
        IconButton(onClick = onClick) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "Back"
            )
        }
    }
}
