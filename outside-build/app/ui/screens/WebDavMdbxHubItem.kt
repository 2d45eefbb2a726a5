/*
 * Supplies the hub list entry for WebDAV .mdbx databases, using a sync-cloud icon and the tertiary
 * theme color; the icon size and click handler are forwarded to MdbxHubItem unchanged.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudSync
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

private class WebDavMdbxHubItem(
    private val iconSize: Int,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        MdbxHubItem(
            icon = Icons.Default.CloudSync,
            title = "WebDAV MDBX 管理",
            description = "绑定 WebDAV 后创建或打开远程 .mdbx，保留本地工作副本",
            iconSize = iconSize,
            color = MaterialTheme.colorScheme.tertiary,
            onClick = onClick,
        )
    }
}
