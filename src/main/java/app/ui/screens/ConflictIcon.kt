/*
 * Chooses the 16dp leading icon for the conflict chip: CallSplit when the count is above zero,
 * CheckCircle for zero or negative counts.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.automirrored.filled.CallSplit

internal class ConflictIcon(private val count: Int) {
    @Composable
    fun drawConflictIcon() {
        // A different icon is shown once any conflict exists
        Icon(
            imageVector = if (count > 0) Icons.AutoMirrored.Filled.CallSplit else Icons.Default.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }
}
