package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Card content: message shown when a commit has no displayable object changes.
internal object NoDisplayableChangesCard {
    @Composable
    operator fun invoke() {
        Text("此提交没有可显示的对象变更", Modifier.padding(14.dp), style = MaterialTheme.typography.bodyMedium)
    }
}
