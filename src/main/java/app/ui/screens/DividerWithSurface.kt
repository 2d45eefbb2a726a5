package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// List item: full-width card holding the "no incremental commits" message.
internal object DividerWithSurface {

    /**
     * Despite the name, this draws the full-width card below, not a divider.
     */
    @Composable
    operator fun invoke() {
        // The message is not built here. It comes from NoIncrementalCommitsCard, so edit it
        // there.
        OutlinedCard(Modifier.fillMaxWidth()) { NoIncrementalCommitsCard() }
    }
}
