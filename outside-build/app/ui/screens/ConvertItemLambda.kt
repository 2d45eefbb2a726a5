/*
 * Captures a repository and item so a later suspend call converts the item's itemData.
 */
package app.ui.screens

import inbox.InboxRepository
import raltatix.ru.monica.data.SecureItem

class ConvertItemLambda(
    private val repository: InboxRepository,
    private val item: SecureItem
) {
    suspend operator fun invoke() = repository.convert(item.itemData)
}
