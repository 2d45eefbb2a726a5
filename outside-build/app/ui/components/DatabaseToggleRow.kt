/*
 * Shows the expand toggle for one database. A click stores the inverse of enabled under the
 * database id in toggles, so a database with no entry becomes true.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import raltatix.ru.monica.data.LocalMdbxDatabase

@Composable
internal fun DatabaseToggleRow(
    showActions: Boolean,
    database: LocalMdbxDatabase,
    enabled: Boolean,
    sel1: MutableState<String?>,
    sel2: MutableState<Long?>,
    sel3: MutableState<String?>,
    sel4: MutableState<Boolean>,
    toggles: MutableMap<Long, Boolean>,
) {
    toggleRow(database.name, enabled) { toggles[database.id] = !enabled }
}
