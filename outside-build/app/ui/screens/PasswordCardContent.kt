/*
 * Passes the click handler and a prebuilt shared content slot on to T3_2.l.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import n0.T3_2

@Composable
private fun PasswordCardContent(
    onClick: () -> Unit,
) {
    T3_2.l(
        onClick = onClick,
        content = ComposableSingletons.getSlot31(),
    )
}
