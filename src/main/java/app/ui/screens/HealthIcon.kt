/*
 * Chooses the 16dp leading icon for the health chip: Warning for a positive count and CheckCircle
 * otherwise, with the same size and rule as ConflictIcon.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning

internal class HealthIcon(private val count: Int) {
    @Composable
    fun drawHealthIcon() {
        // A different icon is shown once any health issue exists
        Icon(
            imageVector = if (count > 0) Icons.Default.Warning else Icons.Default.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }
}
