/*
 * Draws the AccountBalance icon, whose null content description leaves it unannounced by
 * accessibility services.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.AccountBalance

internal object BankCardLambda6 {
    @Composable
    fun Content() {
        Icon(Icons.Default.AccountBalance, null)
    }
}
