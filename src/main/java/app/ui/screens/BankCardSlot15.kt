/*
 * Shows a fixed literal name, not a resource string, so it never changes with locale.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object BankCardSlot15 {
    @Composable
    fun content() {
        Text("ZHANG SAN")
    }
}
