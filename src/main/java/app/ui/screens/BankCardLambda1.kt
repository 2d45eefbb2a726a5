/*
 * Renders one Text whose string is looked up from ResourceIds.screenTitle in the current locale.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object BankCardLambda1 {
    @Composable
    fun Content() {
        Text(stringResource(ResourceIds.screenTitle))
    }
}
