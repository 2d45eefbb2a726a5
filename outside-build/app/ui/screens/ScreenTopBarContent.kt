package app.ui.screens

import androidx.compose.runtime.Composable
import n0.T3_2

private class ScreenTopBarContent(private val onBack: () -> Unit) {
    @Composable
    fun Content() {
        // onBack is passed straight through as the click handler.
        T3_2.l(onClick = onBack, content = ComposableLambdas.getIcon())
    }
}
