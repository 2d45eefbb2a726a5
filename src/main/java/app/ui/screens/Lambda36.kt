/*
 * Shows the fixed literal IBAN rather than a string resource, so no locale changes it. It is
 * exposed as ComposableSingletons2.lambda36.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object Lambda36 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Content()
    }

    @Composable
    fun Content() {
        Text(text = "IBAN")
    }
}
