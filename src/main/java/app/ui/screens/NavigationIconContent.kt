/*
 * Back-arrow icon button that forwards clicks to onClick. AutoMirrored flips the arrow in
 * right-to-left layouts, and the null contentDescription gives it no spoken label.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton

@Composable
internal fun NavigationIconContent(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        content = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        },
    )
}
