package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// List item: format title and short description of the screen.
internal object MdbxInfoItem {
    @Composable
    operator fun invoke() {
        // Only the title passes a font weight; the description leaves it unset.
        Text("MDBX 1.0", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        // The gap of 4 between title and description is a height, whereas the button rows use a
        // width.
        Spacer(Modifier.height(4.dp))
        Text("按存储位置管理 MDBX 数据库。数据库诊断、冲突、历史和快照都在数据库详情页继续进入。", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}
