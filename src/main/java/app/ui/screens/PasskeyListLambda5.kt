package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda5 {

    /**
     * An empty column slot: it shows nothing.
     */
    @Composable
    fun content(scope: ColumnScope) {
    }
}
