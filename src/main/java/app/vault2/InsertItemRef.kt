/*
 * Inserts a secure item through the given repository and returns the call's result.
 */
package app.vault2

import app.vault.ItemRepository
import raltatix.ru.monica.data.SecureItem

class InsertItemRef(private val repository: ItemRepository) {
    suspend fun insertItem(item: SecureItem) = repository.insertItem(item)
}
