/*
 * Supplies the hub list entry for local .mdbx database management, forwarding a storage icon, a
 * fixed title and description, the caller's icon size and click handler, and the primary theme
 * color to MdbxHubItem.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

private class LocalMdbxHubItem(
    private val iconSize: Int,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        MdbxHubItem(
            icon = Icons.Default.Storage,
            title = "本地 MDBX 管理",
            description = "管理 Monica 私有目录和系统文件中的 .mdbx 数据库",
            iconSize = iconSize,
            color = MaterialTheme.colorScheme.primary,
            onClick = onClick,
        )
    }
}
