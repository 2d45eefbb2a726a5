/*
 * Wraps an IconButton that calls onBack when tapped; the button's content lambda comes from
 * MdbxManagerComposables.instance instead of being built here.
 */
package app.ui.screens

import app.ui.screens.MdbxManagerComposables
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

private class ScreenAppBar(private val onBack: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onBack,
            content = MdbxManagerComposables.instance,
        )
    }
}
