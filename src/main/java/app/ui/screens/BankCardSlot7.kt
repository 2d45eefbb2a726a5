/*
 * Shows the second field label as a single Text, with the string resolved from resources through
 * ResourceIds.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

object BankCardSlot7 {
    @Composable
    fun content() {
        Text(stringResource(ResourceIds.secondFieldLabel))
    }
}
