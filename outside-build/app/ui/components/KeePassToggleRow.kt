package app.ui.components

import I0.H_2
import androidx.compose.runtime.Composable
import n0.T3_2
import raltatix.ru.monica.data.LocalKeePassDatabase

internal class KeePassToggleRow(
    private val entries: H_2<String, Boolean>,
    private val database: LocalKeePassDatabase,
    private val checked: Boolean
) {
    @Composable
    fun renderSwitch() {
        T3_2.l(
            onClick = { toggleEntry(entries, database, checked) },
            content = { KeePassStorageIcon(checked).renderIcon() }
        )
    }

    companion object {
        private fun toggleEntry(
            entries: H_2<String, Boolean>,
            database: LocalKeePassDatabase,
            checked: Boolean
        ) {
            // Writes the inverse of the value captured at composition, keyed by database id, so
            // the entry flips relative to what was rendered.
            entries[database.id] = !checked
        }
    }
}
