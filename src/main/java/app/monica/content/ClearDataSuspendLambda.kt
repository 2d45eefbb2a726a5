/*
 * Deletes the user's data in three fixed steps: entries from the password repository, then chosen
 * item types from the item repository, then history. Each step runs only if its flag is set, and a
 * toast reports success or the failure message.
 */
package app.monica.content

import android.util.Log
import android.widget.Toast
import androidx.navigation.NavController
import app.vault.PasswordSyncRepository
import app.vault.ItemRepository
import kotlinx.coroutines.flow.first
import raltatix.ru.monica.data.HistoryRepository

class ClearDataSuspendLambda(
    private val deletePasswords: Boolean,
    private val passwordRepository: PasswordSyncRepository,
    private val deleteTotp: Boolean,
    private val deleteDocument: Boolean,
    private val deleteBankCard: Boolean,
    private val deleteNote: Boolean,
    private val itemRepository: ItemRepository,
    private val deleteHistory: Boolean,
    private val historyRepository: HistoryRepository,
    private val navController: NavController
) {
    /**
     * All steps share one try. If any step throws, the steps after it are skipped, and the catch
     * does not undo the steps that already ran.
     */
    suspend operator fun invoke() {
        try {
            // 1. 删除密码
            if (deletePasswords) {
                // first() takes one snapshot of the flow, so entries added after this moment are
                // not deleted. Entries are deleted one call at a time.
                val allPasswords =
                    passwordRepository.observeAllEntries().first()
                allPasswords.forEach { password ->
                    passwordRepository.deleteEntry(password)
                }
            }

            // 2. 删除安全项目
            if (deleteTotp || deleteDocument || deleteBankCard || deleteNote) {
                val allItems = itemRepository.observeAllItems().first() // 获取所有项目
                allItems.forEach { item ->
                    val shouldDelete = when (item.itemType) {
                        raltatix.ru.monica.data.EntryType.TOTP -> deleteTotp
                        raltatix.ru.monica.data.EntryType.DOCUMENT -> deleteDocument
                        raltatix.ru.monica.data.EntryType.BANK_CARD -> deleteBankCard
                        raltatix.ru.monica.data.EntryType.NOTE -> deleteNote
                        else -> false
                    }
                    if (shouldDelete) {
                        itemRepository.purgeItem(item)
                    }
                }
            }

            // 3. 删除历史记录
            if (deleteHistory) {
                historyRepository.clearAll()
            }

            // The success toast is shown only after every requested step finishes without
            // throwing.
            Toast.makeText(
                navController.context,
                "数据已清空",
                Toast.LENGTH_SHORT
            )
                .show()
        } catch (e: Exception) {
            // A failure is logged with its exception and also shown in a toast together with the
            // exception message.
            Log.e("MainActivity", "Failed to clear data", e)
            Toast.makeText(
                navController.context,
                "清空失败: ${e.message}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
