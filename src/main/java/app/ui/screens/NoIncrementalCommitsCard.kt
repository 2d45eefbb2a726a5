package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Card content: message shown when there are no incremental commits yet.
internal object NoIncrementalCommitsCard {
    @Composable
    operator fun invoke() {
        // The padding is 16 here versus 14 in the no-displayable-changes card. Otherwise both
        // messages use the same style call.
        Text("还没有增量提交记录", Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
    }
}
