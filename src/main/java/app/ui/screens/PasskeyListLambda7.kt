package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda7 {

    val content: @Composable () -> Unit = {
        // The description is null here, where Lambda1 to 4 pass a resolved ResourceIds
        // string.
        Icon(Icons.Default.Settings, null)
    }
}
