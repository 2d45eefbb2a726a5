package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda7 {

    @Composable
    fun content() {
        // The description is null here, where Lambda1 to 4 pass a resolved ResourceIds
        // string.
        Icon(Icons.Default.SelectAll, null)
    }
}
