/*
 * Turns incoming card lists into a flow prepared on the default dispatcher and starts silent syncs
 * for single cards. syncCard launches in viewModelScope a SyncEngine request whose action is
 * refreshCard. That action and the saver go through the optional KeePass repository, so both do
 * nothing when it is null. loadDatabases reads the DAO snapshot on the IO dispatcher.
 */
package app.vault2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.keepass.KeepassRepository
import app.sync.ItemType
import app.sync.RunMode
import app.sync.SyncEngine
import app.sync.SyncKey
import app.sync.SyncPriority
import app.sync.SyncRequest
import app.sync.SyncTarget
import app.sync.SyncTrigger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import raltatix.ru.monica.data.KeepassDatabaseDao

class BankCardViewModel(
    cardsFlow: Flow<List<Any?>>,
    private val keepassRepository: KeepassRepository?
) : ViewModel() {

    // Each emitted list is prepared on the default dispatcher before it reaches collectors
    val cards: Flow<List<Any?>> = cardsFlow.map { list ->
        withContext(Dispatchers.Default) { buildCardList(list) }
    }

    // Writes a card into a KeePass database; yields null when no repository is available
    private val keepassSaver: suspend (Long, String, Long) -> Result<*>? = { databaseId, groupPath, sourceId ->
        keepassRepository?.saveItem(databaseId, groupPath, sourceId, "CARD")
    }

    /**
     * Returns the list it is given, so the mapping in cards adds only the dispatcher switch.
     */
    private fun buildCardList(list: List<Any?>): List<Any?> = list

    suspend fun loadDatabases(dao: KeepassDatabaseDao) = withContext(Dispatchers.IO) {
        dao.getAllDatabasesSnapshot()
    }

    /**
     * Returns at once; the request, keyed "kp-card", targets only bank-card items with this id and
     * carries a 30000 ms timeout.
     */
    fun syncCard(itemId: Long) {
        viewModelScope.launch {
            SyncEngine.execute(
                SyncRequest(
                    SyncKey.of("kp-card"),
                    SyncTarget.Item(itemId, setOf(ItemType.BANK_CARD)),
                    SyncTrigger.PAGE_VISIBLE,
                    System.currentTimeMillis(),
                    SyncPriority.PAGE_VISIBLE,
                    RunMode.SILENT,
                    timeoutMs = 30000L
                )
            ) { refreshCard(itemId) }
        }
    }

    /**
     * Runs as the action of the request built in syncCard.
     */
    suspend fun refreshCard(itemId: Long) {
        keepassRepository?.refreshItem(itemId)
    }
}
