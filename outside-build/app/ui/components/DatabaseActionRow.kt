/*
 * Wraps actionRow for one folder of a database, giving a folder row its trailing per-folder
 * content as a single composable.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.vault.CategoryRecord
import raltatix.ru.monica.data.LocalMdbxDatabase

@Composable
internal fun DatabaseActionRow(
    database: LocalMdbxDatabase,
    folder: CategoryRecord,
    sel1: MutableState<String?>,
    sel2: MutableState<Long?>,
    sel3: MutableState<String?>,
    sel4: MutableState<Boolean>,
) {
    actionRow(folder, database)
}
