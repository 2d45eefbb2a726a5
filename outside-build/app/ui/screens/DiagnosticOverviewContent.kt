/*
 * Draws one centred icon whose image comes from rememberTimestamp(database) and whose tint comes
 * from workspaceRepository(database). Calling the object runs the composable.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import raltatix.ru.monica.data.LocalMdbxDatabase

internal class DiagnosticOverviewContent(
    private val database: LocalMdbxDatabase,
) {
    @Composable
    operator fun invoke() = drawOverview()

    @Composable
    private fun drawOverview() {
        Box(contentAlignment = Alignment.Center) {
            // The content description is null, so accessibility services skip this icon.
            Icon(
                imageVector = rememberTimestamp(database),
                contentDescription = null,
                tint = workspaceRepository(database),
            )
        }
    }
}
