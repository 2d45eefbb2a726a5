package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Placeholder text for the base commit ID field.
internal object BaseCommitIdHint {
    @Composable
    operator fun invoke() {
        // The hint says the base commit ID may be left blank. Nothing here checks or trims the
        // value.
        Text("Base commit ID，可留空")
    }
}
