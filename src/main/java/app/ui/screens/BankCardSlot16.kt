/*
 * Shows the Material lock icon with a null content description, so accessibility services treat it
 * as decoration.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Lock

object BankCardSlot16 {
    @Composable
    fun content() {
        Icon(Icons.Default.Lock, contentDescription = null)
    }
}
