/*
 * Deletes user data by category in a fixed order: passwords first, then TOTP, document, bank card
 * and note items, then history. It reports the outcome in a short toast, and each step runs only
 * when its flag is set.
 */
package app.monica.content

import android.util.Log
import android.widget.Toast
import androidx.navigation.NavController
import app.vault.ItemRepository
import app.vault.PasswordSyncRepository
import kotlinx.coroutines.flow.first
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.HistoryRepository

internal suspend fun clearData(
    clearPasswords: Boolean,
    passwordSyncRepository: PasswordSyncRepository,
    clearTotp: Boolean,
    clearDocuments: Boolean,
    clearBankCards: Boolean,
    clearNotes: Boolean,
    itemRepository: ItemRepository,
    clearHistory: Boolean,
    historyRepository: HistoryRepository,
    navController: NavController,
) {
    try {
        if (clearPasswords) {
            // first() takes one snapshot of the current entries, so entries added after it are not
            // deleted in this call.
            val activePasswords = passwordSyncRepository.observeAllEntries().first()
            activePasswords.forEach { password ->
                passwordSyncRepository.deleteEntry(password)
            }
        }

        // Items are loaded only if at least one item category is selected, and then filtered by
        // type, so an entry of any other type is kept.
        if (clearTotp || clearDocuments || clearBankCards || clearNotes) {
            val activeItems = itemRepository.observeItems().first()

            activeItems.forEach { item ->
                val shouldDelete = when (item.itemType) {
                    EntryType.TOTP -> clearTotp
                    EntryType.DOCUMENT -> clearDocuments
                    EntryType.BANK_CARD -> clearBankCards
                    EntryType.NOTE -> clearNotes
                    else -> false
                }

                if (shouldDelete) {
                    itemRepository.purgeItem(item)
                }
            }
        }

        if (clearHistory) {
            historyRepository.deleteAll()
        }

        Toast.makeText(navController.context, "数据已清空", Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        Log.e("MainActivity", "Failed to clear data", e)
        Toast.makeText(navController.context, "清空失败: ${e.message}", Toast.LENGTH_SHORT).show()
    }
}
