package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda6 {

    @Composable
    fun content() {
        // The label is resolved each time the body runs.
        Text(stringResource(ResourceIds.menuItemLabel))
    }
}
