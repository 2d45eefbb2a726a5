/*
 * Shows a fixed literal month value, not a resource string, so it never changes with locale.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object BankCardSlot19 {
    @Composable
    fun content() {
        Text("12")
    }
}
