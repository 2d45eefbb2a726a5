/*
 * Renders the localized alternativeActionLabel string as Text, the same output as
 * TimelineLambda28.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object TimelineLambda33 {
    @Composable
    fun render() { Text(stringResource(ResourceIds.alternativeActionLabel))
    }
}
