/*
 * Emits a restore icon, a 4 dp spacer and the 回滚 label in sequence for the caller's row to lay
 * out.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Button content: icon, spacer and "rollback" label.
internal object RollbackButton {
    @Composable
    operator fun invoke() {
        // The icon has a null description and a size of 16 dp, smaller than the open button's 18
        // dp, and the gap narrows to 4 dp.
        Icon(Icons.Default.Restore, null, Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text("回滚")
    }
}
