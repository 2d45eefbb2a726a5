package app.vault2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.media.TotpParseOutcome
import app.media.TotpParser
import app.vault.ItemRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.TotpData

/** The authenticator's state; MainActivity holds one for the whole graph. */
class TotpViewModel(application: Application) : AndroidViewModel(application) {
    val itemRepository = ItemRepository(PasswordDatabase.getDatabase(application).secureItemDao())

    /** TOTP items outside the trash. */
    val totpItems: StateFlow<List<SecureItem>> = itemRepository.observeItemsByType(EntryType.TOTP)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    suspend fun getItemById(id: Long): SecureItem? = itemRepository.getItemById(id)

    /** The item's TOTP data, or null when its JSON can't be read. */
    fun parseTotpData(item: SecureItem): TotpData? =
        runCatching { json.decodeFromString(TotpData.serializer(), item.itemData) }.getOrNull()

    /** An otpauth:// (or migration) text as TOTP data; null for anything else. */
    fun parseUri(text: String): TotpData? = when (val outcome = TotpParser.parse(text)) {
        is TotpParseOutcome.Single -> outcome.result.totpData
        is TotpParseOutcome.Multi -> outcome.results.firstOrNull()?.totpData
        else -> null
    }

    suspend fun findBySecret(secret: String): SecureItem? {
        val key = secret.replace(" ", "").uppercase()
        return totpItems.value.firstOrNull { parseTotpData(it)?.secret?.replace(" ", "")?.uppercase() == key }
    }

    /** Inserts, or overwrites the item with [id]; the new or kept id, or null when the write fails. */
    suspend fun saveTotp(
        id: Long?,
        title: String,
        notes: String,
        totpData: TotpData,
        isFavorite: Boolean,
        categoryId: Long?,
        keepassDatabaseId: Long?,
        keepassGroupPath: String?,
        mdbxDatabaseId: Long?,
        mdbxGroupId: String?,
        miveraVaultId: Long?,
        miveraFolderId: String?,
        syncReplicas: Boolean = true,
        replicaGroupId: String? = null,
    ): Long? = runCatching {
        val existing = id?.let { itemRepository.getItemById(it) }
        val item = SecureItem(
            id = id ?: 0, itemType = EntryType.TOTP, title = title, notes = notes, isFavorite = isFavorite,
            itemData = json.encodeToString(TotpData.serializer(), totpData), categoryId = categoryId,
            keepassDatabaseId = keepassDatabaseId, keepassGroupPath = keepassGroupPath,
            mdbxDatabaseId = mdbxDatabaseId, mdbxFolderId = mdbxGroupId,
            miveraVaultId = miveraVaultId, miveraFolderId = miveraFolderId,
            replicaGroupId = replicaGroupId ?: existing?.replicaGroupId,
            createdAt = existing?.createdAt ?: java.util.Date(),
        )
        if (existing != null) {
            itemRepository.updateItem(item)
            existing.id
        } else {
            itemRepository.insertItem(item)
        }
    }.getOrNull()

    /** Saves from the editor; [callback] gets true when the item was written. */
    fun saveEntry(
        id: Long?,
        title: String,
        notes: String,
        totpData: TotpData,
        isFavorite: Boolean,
        categoryId: Long? = null,
        callback: (Boolean) -> Unit = {},
    ) {
        viewModelScope.launch {
            val saved = saveTotp(id, title, notes, totpData, isFavorite, categoryId, null, null, null, null, null, null)
            callback(saved != null)
        }
    }

    /** Moves the item to the trash. */
    fun deleteTotp(item: SecureItem) {
        viewModelScope.launch { itemRepository.deleteItem(item) }
    }

    fun toggleFavorite(item: SecureItem, isFavorite: Boolean) {
        viewModelScope.launch { itemRepository.updateItem(item.copy(isFavorite = isFavorite)) }
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
