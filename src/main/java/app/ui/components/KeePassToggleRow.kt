/*
 * Draws an icon button that flips one database's flag in a shared snapshot map keyed by database
 * id.
 */
package app.ui.components

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.Composable
import androidx.compose.material3.IconButton
import raltatix.ru.monica.data.LocalKeePassDatabase

internal class KeePassToggleRow(
    private val entries: SnapshotStateMap<Long, Boolean>,
    private val database: LocalKeePassDatabase,
    private val checked: Boolean
) {
    @Composable
    fun renderSwitch() {
        IconButton(
            onClick = { toggleEntry(entries, database, checked) },
            content = { KeePassStorageIcon(checked).renderIcon() }
        )
    }

    companion object {
        private fun toggleEntry(
            entries: SnapshotStateMap<Long, Boolean>,
            database: LocalKeePassDatabase,
            checked: Boolean
        ) {
            // Writes the negation of the captured checked value instead of reading the map, so
            // checked true stores false; a missing key is simply added.
            entries[database.id] = !checked
        }
    }
}
