/*
 * Draws the top bar's back button, calling onBack on click and taking its icon from
 * ComposableLambdas.navigationIcon.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.material3.IconButton

internal class ScreenTopBarContent(private val onBack: () -> Unit) {
    @Composable
    fun Content() {
        IconButton(onClick = onBack, content = ComposableLambdas.navigationIcon)
    }
}
