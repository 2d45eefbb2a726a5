/*
 * Shows a single localized text label, taken from ResourceIds.leftButtonLabel, in a slot that
 * supplies a RowScope.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda10 {

    @Composable
    fun content(scope: RowScope) {
        // stringResource reads the current resources, so the text changes with the locale.
        Text(stringResource(ResourceIds.leftButtonLabel))
    }
}
