/*
 * Composable slot showing only the text from ResourceIds.bankCardOptionText, looked up from
 * resources when composed.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

val AddEditBankCardTextSlotA: @Composable () -> Unit = {
    Text(stringResource(ResourceIds.bankCardOptionText))
}
