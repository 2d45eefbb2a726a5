/*
 * Shows the text from ResourceIds.dismissButtonText, and its RowScope receiver means it can only
 * be called inside a row's content lambda.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object BankCardLambda54 {
    @Composable
    fun RowScope.Content() {
        Text(stringResource(ResourceIds.dismissButtonText))
    }
}
