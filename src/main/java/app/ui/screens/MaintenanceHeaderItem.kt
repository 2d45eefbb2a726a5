/*
 * The header entry of the maintenance list. It shows a semi-bold titleMedium title ending in the
 * database's name, then a 4dp gap, then a bodySmall subtitle.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.data.LocalMdbxDatabase

internal class MaintenanceHeaderItem(
    private val database: LocalMdbxDatabase,
) {
    @Composable
    operator fun LazyItemScope.invoke() = drawHeader()

    @Composable
    private fun LazyItemScope.drawHeader() {
        Text(
            "诊断 / 维护 · ${database.name}",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The onSurfaceVariant colour mutes this secondary line against the title above it.
        Text(
            "先看同步、文件可用性和恢复风险；低频排查信息放在后面。",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
