/*
 * Supplies the hub list entry for OneDrive-hosted .mdbx databases, passing a cloud icon, fixed
 * texts, the caller's icon size and click handler, and the secondary theme color to MdbxHubItem
 * from within a lazy list item.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

private class OneDriveMdbxHubItem(
    private val iconSize: Int,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        MdbxHubItem(
            icon = Icons.Default.Cloud,
            title = "OneDrive MDBX 管理",
            description = "通过 Microsoft 账户创建或打开 OneDrive 上的 .mdbx 数据库",
            iconSize = iconSize,
            color = MaterialTheme.colorScheme.secondary,
            onClick = onClick,
        )
    }
}
