package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Button content: icon, spacer and "export" label.
internal object ExportButton {
    @Composable
    operator fun invoke() {
        // Passes no modifier where the open button passes an 18 size.
        Icon(Icons.Default.Download, null)
        Spacer(Modifier.width(6.dp))
        Text("导出")
    }
}
