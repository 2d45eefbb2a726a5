/*
 * Shows the fixed literal SWIFT / BIC rather than a string resource, so it never changes with the
 * locale. It is exposed as ComposableSingletons2.lambda37.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object Lambda37 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Content()
    }

    @Composable
    fun Content() {
        Text(text = "SWIFT / BIC")
    }
}
