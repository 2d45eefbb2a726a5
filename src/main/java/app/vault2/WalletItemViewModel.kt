package app.vault2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.vault.ItemRepository
import crypto2.CryptoManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.SecureItem
import java.util.Date

/**
 * What the card wallet's three view models share: items of one type kept as SecureItem rows whose
 * itemData is encrypted JSON. Items handed to the screens carry it decrypted.
 */
abstract class WalletItemViewModel(application: Application, private val type: EntryType) : AndroidViewModel(application) {
    private val database = PasswordDatabase.getDatabase(application)
    private val cryptoManager = CryptoManager(application)
    private val repository = ItemRepository(database.secureItemDao(), decryptContent = cryptoManager::decryptDataIfMonicaCiphertext)

    protected val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    protected val items: Flow<List<SecureItem>> =
        repository.observeItemsByType(type).map { list -> list.map { decrypted(it) } }

    fun itemRepository(): ItemRepository = repository

    private fun decrypted(item: SecureItem) = item.copy(itemData = repository.decryptContent(item.itemData))

    protected fun decrypt(itemData: String): String = repository.decryptContent(itemData)

    suspend fun getItemById(id: Long): SecureItem? = repository.getItemById(id)?.let { decrypted(it) }

    protected suspend fun insert(
        title: String, json: String, notes: String, isFavorite: Boolean, categoryId: Long?, imagePaths: String = ""
    ): Long = repository.insertItem(
        SecureItem(
            itemType = type, title = title, notes = notes, isFavorite = isFavorite,
            itemData = cryptoManager.encryptData(json), imagePaths = imagePaths, categoryId = categoryId,
            sortOrder = (database.secureItemDao().getMaxSortOrder(type) ?: -1) + 1
        )
    )

    protected suspend fun update(
        id: Long, title: String, json: String, notes: String, isFavorite: Boolean, imagePaths: String? = null
    ) {
        val item = repository.getItemById(id) ?: return
        repository.updateItem(
            item.copy(
                title = title, notes = notes, isFavorite = isFavorite, itemData = cryptoManager.encryptData(json),
                imagePaths = imagePaths ?: item.imagePaths, updatedAt = Date()
            )
        )
    }

    protected fun delete(id: Long) {
        viewModelScope.launch { repository.getItemById(id)?.let { repository.deleteItem(it) } }
    }

    fun toggleFavorite(id: Long) {
        viewModelScope.launch {
            repository.getItemById(id)?.let { repository.updateItem(it.copy(isFavorite = !it.isFavorite, updatedAt = Date())) }
        }
    }

    fun updateSortOrders(orders: List<Pair<Long, Int>>) {
        viewModelScope.launch { database.secureItemDao().updateSortOrders(orders) }
    }

    suspend fun copyToCategory(item: SecureItem, categoryId: Long?): Long? =
        repository.copyItemToCategory(item.copy(itemData = cryptoManager.encryptData(decrypt(item.itemData))), categoryId).getOrNull()

    suspend fun moveToCategory(item: SecureItem, categoryId: Long?): Result<Unit> = runCatching {
        repository.moveItemsToCategory(listOf(item.id), categoryId)
    }
}
