/*
 * Draws the CreditCard icon, whose null content description leaves it unannounced by accessibility
 * services.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.CreditCard

internal object BankCardLambda50 {
    @Composable
    fun Content() {
        Icon(Icons.Default.CreditCard, null)
    }
}
