/*
 * Transfers items into one target category, moving local items and copying the others, then shows
 * a short toast with the count of transfers that succeeded.
 */
package app.ui

import android.content.Context
import app.vault.ItemRepository
import raltatix.ru.monica.R
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.isLocalItem

/**
 * itemId is passed as the target category id for every item.
 */
private class ImportItemsCoroutine(
    private val items: List<SecureItem>,
    private val context: Context,
    private val repository: ItemRepository,
    private val itemId: Long?,
) {
    suspend operator fun invoke() {
        var imported = 0
        items.forEach { item ->
            if (isLocalItem(item)) {
                // A move is counted with no result check, unlike a copy.
                repository.moveItemsToCategory(
                    itemIds = listOf(item.id),
                    targetCategoryId = itemId,
                )
                imported += 1
            } else {
                val copied = repository.copyItemToCategory(
                    item = item,
                    targetCategoryId = itemId,
                )
                // A copy whose result is not a success is not counted, and the loop continues with
                // the next item.
                if (copied.isSuccess) {
                    imported += 1
                }
            }
        }
        // Toast shows successful transfers, which may be fewer than items.size.
        android.widget.Toast.makeText(
            context,
            context.getString(R.string.items_transferred_count, imported),
            android.widget.Toast.LENGTH_SHORT,
        ).show()
    }
}
