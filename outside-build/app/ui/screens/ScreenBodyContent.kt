/*
 * Chooses what the screen body shows: a two-line header with the database name and subtitle when a
 * snapshot state and a name are both present, or else a single text derived from the current
 * DatabaseState and the database.
 */
package app.ui.screens

import app.ui.screens.SnapshotStructureState
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.LocalMdbxDatabase

private class ScreenBodyContent(
    private val snapshotState: SnapshotStructureState?,
    private val databaseName: String?,
    private val database: LocalMdbxDatabase,
    private val subtitle: String?,
    private val state: MutableState<ManagerState.DatabaseState?>,
) {
    @Composable
    operator fun invoke() {
        when {
            // Both values must be non-null; if either is missing, the else branch runs even when
            // the other one is set, and snapshotState is only checked for null.
            snapshotState != null && databaseName != null -> {
                Column {
                    // One line with ellipsis keeps a long database name from wrapping, so a name
                    // wider than the bar ends in an ellipsis.
                    Text(
                        text = databaseName,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // A null subtitle becomes an empty string, so the second Text is still emitted
                    // instead of being dropped.
                    Text(
                        text = subtitle.orEmpty(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            else -> {
                // No opened database yet: show the text derived from the current state.
                Text(text = state.value.getEmptyStateText(database))
            }
        }
    }
}
