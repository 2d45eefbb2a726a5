/*
 * Emits a visibility icon, a 4 dp spacer and the 查看变更 label, sized and spaced like the rollback
 * button content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Button content: icon, spacer and "view changes" label.
internal object ViewChangesButton {
    @Composable
    operator fun invoke() {
        // The null content description leaves the label text to name the action; 16 dp matches the
        // rollback icon.
        Icon(Icons.Default.Visibility, null, Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text("查看变更")
    }
}
