/*
 * Emits a folder icon, a 6 dp spacer and the 打开 label in that order, leaving the caller's row to
 * place them side by side.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Button content: icon, spacer and "open" label.
internal object OpenButton {
    @Composable
    operator fun invoke() {
        // The null content description leaves the adjacent text as the only label; the icon is
        // fixed at 18 dp.
        Icon(Icons.Default.Folder, null, Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text("打开")
    }
}
