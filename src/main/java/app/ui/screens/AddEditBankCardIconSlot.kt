/*
 * Composable slot drawing the default credit-card icon; its null content description leaves it out
 * of accessibility.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val AddEditBankCardIconSlot: @Composable () -> Unit = {
    Icon(Icons.Default.CreditCard, contentDescription = null)
}
