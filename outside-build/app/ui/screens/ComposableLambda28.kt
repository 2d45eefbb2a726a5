package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableLambda28 {
    @Composable
    fun Content() {
        // Fixed literal text written as Unicode escapes, not a string resource.
        Text(text = "\u6e38\u620f")
    }
}
