package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// List item: full-width divider.
internal object DividerItemThird {
    /**
     * Identical to the other two divider items, so keep all three in step.
     */
    @Composable
    operator fun invoke() {
        LinearProgressIndicator(Modifier.fillMaxWidth())
    }
}
