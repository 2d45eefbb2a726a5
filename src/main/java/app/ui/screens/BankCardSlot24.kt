package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.History

object BankCardSlot24 {
    @Composable
    fun content() {
        // Decorative icon: the null description keeps it out of the accessibility tree.
        Icon(Icons.Default.History, contentDescription = null)
    }
}
