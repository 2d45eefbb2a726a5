package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Section header for field changes, in a different color.
internal object FieldChangeLabelAlt {
    @Composable
    operator fun invoke() {
        // Identical to the other field-change label except that it uses onPrimaryContainer
        // instead of onSurfaceVariant.
        Text("字段变更", Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), color = MaterialTheme.colorScheme.onPrimaryContainer, style = MaterialTheme.typography.labelMedium)
    }
}
