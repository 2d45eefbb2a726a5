package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableLambda26 {
    @Composable
    fun Content() {
        // This label is a fixed literal, not a localized string resource.
        Text(text = "QQ")
    }
}
