/*
 * Deletes an item by id through the given item repository.
 */
package app.vault2

import app.vault.ItemRepository

class DeleteItemRef(private val repository: ItemRepository) {
    suspend fun deleteItemById(id: Long) = repository.deleteItemById(id)
}
