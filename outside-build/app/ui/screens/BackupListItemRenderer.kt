/*
 * Renders one row of a lazy list of local KeePass databases. It picks the database by index, looks
 * up its sync entry in the shared state map, and passes both to KeePassDatabaseItem together with
 * a remembered click action.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.vault2.LocalKeePassViewModel
import raltatix.ru.monica.data.LocalKeePassDatabase

class BackupListItemRenderer(
    private val databases: List<LocalKeePassDatabase>,
    private val viewModel: LocalKeePassViewModel,
    private val states: State<Map<Long, LocalKeePassViewModel.MiveraSyncEntry>>,
    private val selectedDatabase: MutableState<LocalKeePassDatabase?>,
    private val showDialog: MutableState<Boolean>,
) {

    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // index must lie within databases, or the list lookup throws.
        val database = databases[index]
        // The map is keyed by database id, and a database with no entry gets
        // MiveraSyncEntry.Empty, so the item always receives a non-null entry.
        val states = syncStatesOf(states)[database.id] ?: LocalKeePassViewModel.MiveraSyncEntry.Empty
        // The click action is only rebuilt when the view model or the database changes
        val itemAction = remember(viewModel, database) {
            // Every row's ItemAction receives the same selectedDatabase and showDialog holders.
            ItemAction(database, viewModel, selectedDatabase, showDialog)
        }
        KeePassDatabaseItem(database, states, itemAction)
    }
}
