/*
 * Composable slot drawing the default check icon; its null content description hides it from
 * accessibility services.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val AddEditBankCardIconSlotB: @Composable () -> Unit = {
    Icon(Icons.Default.Check, contentDescription = null)
}
