/*
 * Renders the localized optionLabel string as Text, resolved by stringResource for the current
 * locale.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object TimelineLambda6 {
    @Composable
    fun render() {
        Text(text = stringResource(ResourceIds.optionLabel))
    }
}
