/*
 * Draws one centred card icon. Its image comes from rememberTimestamp(database) and its tint from
 * workspaceRepository(database).
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.data.LocalMdbxDatabase

internal class VaultCardContent(
    private val database: LocalMdbxDatabase,
) {
    @Composable
    operator fun invoke() = drawContent()

    @Composable
    private fun drawContent() {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = rememberTimestamp(database),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = workspaceRepository(database),
            )
        }
    }
}
