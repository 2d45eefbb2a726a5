/*
 * A composable slot whose empty body emits no UI when it is called.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

object BankCardSlot63 {
    @Composable
    fun content() {
        // Renders nothing.
    }
}
