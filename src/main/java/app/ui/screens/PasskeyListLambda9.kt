/*
 * Shows a single localized text label, taken from ResourceIds.actionButtonLabel, in a slot that
 * supplies a RowScope.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda9 {

    @Composable
    fun content(scope: RowScope) {
        // The label is resolved during composition, so it follows locale changes.
        Text(stringResource(ResourceIds.actionButtonLabel))
    }
}
