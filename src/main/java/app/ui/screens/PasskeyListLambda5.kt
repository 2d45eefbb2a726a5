package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda5 {

    val content: @Composable ColumnScope.() -> Unit = {
    }
}
