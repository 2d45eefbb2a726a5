/*
 * Composable slot showing only the text from ResourceIds.bankCardOtherOptionText, looked up from
 * resources when composed.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

val AddEditBankCardTextSlotB: @Composable () -> Unit = {
    Text(stringResource(ResourceIds.bankCardOtherOptionText))
}
