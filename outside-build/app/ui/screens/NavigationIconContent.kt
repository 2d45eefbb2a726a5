package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import n0.T3_2
import n0.X3_2

/**
 * Back button. A null contentDescription gives the icon no spoken label of its own.
 */
@Composable
internal fun NavigationIconContent(onClick: () -> Unit) {
    T3_2.l(
        onClick = onClick,
        icon = {
            X3_2.e(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        },
    )
}
