/*
 * Renders one Text whose string is looked up from ResourceIds.pickerFieldLabel in the current
 * locale.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object BankCardLambda47 {
    @Composable
    fun Content() {
        Text(stringResource(ResourceIds.pickerFieldLabel))
    }
}
