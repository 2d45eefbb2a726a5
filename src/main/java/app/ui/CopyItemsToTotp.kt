/*
 * Copies a batch of items in one of two ways. It can duplicate each item through ItemRepository,
 * or it can parse each item's stored TOTP data and add it as a new TOTP entry placed by the chosen
 * storage target. The loop handles every item first and counts the successes. Only after the loop
 * does a single toast report that count.
 */
package app.ui

import android.content.Context
import app.media.TotpDataParser
import app.vault.ItemRepository
import app.ui.components.StorageTarget2
import app.ui.components.StorageTarget2.KeePassDatabaseTarget
import app.ui.components.StorageTarget2.KeePassGroupTarget
import app.ui.components.StorageTarget2.MiveraVaultTarget
import app.ui.components.StorageTarget2.MiveraFolderTarget
import app.ui.components.StorageTarget2.MdbxDatabaseTarget
import app.ui.components.StorageTarget2.MdbxFolderTarget
import crypto2.CryptoManager
import raltatix.ru.monica.R
import raltatix.ru.monica.data.SecureItem

/**
 * Holds one batch transfer. useRepository picks the path for every item, itemId is the destination
 * category, and filterMode is read only on the TOTP path.
 */
private class CopyItemsToTotp(
    private val items: List<SecureItem>,
    private val context: Context,
    private val useRepository: Boolean,
    private val repository: ItemRepository,
    private val itemId: Long?,
    private val totpSource: CryptoManager,
    private val filterMode: StorageTarget2,
) {
/**
 * Wraps CryptoManager as the plain String-to-String function that TotpDataParser takes, so each
 * parse call gets a fresh wrapper over the same manager.
 */
private class MonicaCiphertextDecryptor(
    private val delegate: CryptoManager,
) : (String) -> String {
    /**
     * Hands every value to the manager unchanged, leaving the manager to decide whether it is
     * ciphertext to decrypt.
     */
    override fun invoke(value: String): String = delegate.decryptDataIfMonicaCiphertext(value)
}
    /**
     * Runs the items in list order and suspends on each repository call, so items are copied one
     * after another, never in parallel.
     */
    suspend operator fun invoke() {
        // Counts only items that produced a new entry, so it can end lower than items.size.
        var copied = 0
        items.forEach { item ->
            if (useRepository) {
                // A null result from duplicateItem means nothing was copied, so the item is not
                // counted.
                if (repository.duplicateItem(item, itemId) != null) {
                    copied += 1
                }
            } else {
                // Decrypts the stored data through the wrapper and parses it together with the
                // item title; items whose data yields no TOTP data give null here.
                val sourceData = TotpDataParser.parseTotpData(
                    encryptedData = item.itemData,
                    itemTitle = item.title,
                    decryptCrypto = MonicaCiphertextDecryptor(totpSource),
                )
                // Unparseable items are skipped without any message and left out of the count.
                if (sourceData != null) {
                    // The new entry goes into category itemId. Its storage ids come from
                    // filterMode: KeePass targets give the database id, Mivera targets the
                    // vault id, and Mdbx targets the database id. A folder target also sets the
                    // folder id or group path. Any other target leaves these null.
                    repository.addTotpItem(
                        null,
                        title = item.title,
                        notes = item.notes,
                        // The new entry starts with these three fields cleared
                        totpData = sourceData.copy(
                            linkedPasswordId = null,
                            linkedPasswordTitle = null,
                            linkedPasswordUsername = null,
                        ),
                        isFavorite = item.isFavorite,
                        categoryId = itemId,
                        keepassDatabaseId = when (val currentFilter = filterMode) {
                            is KeePassDatabaseTarget -> currentFilter.databaseId
                            is KeePassGroupTarget -> currentFilter.databaseId
                            else -> null
                        },
                        miveraVaultId = when (val currentFilter = filterMode) {
                            is MiveraVaultTarget -> currentFilter.vaultId
                            is MiveraFolderTarget -> currentFilter.vaultId
                            else -> null
                        },
                        miveraFolderId = when (val currentFilter = filterMode) {
                            is MiveraFolderTarget -> currentFilter.folderId
                            is MiveraVaultTarget -> ""
                            else -> null
                        },
                        mdbxDatabaseId = when (val currentFilter = filterMode) {
                            is MdbxDatabaseTarget -> currentFilter.databaseId
                            is MdbxFolderTarget -> currentFilter.databaseId
                            else -> null
                        },
                        mdbxGroupPath = when (val currentFilter = filterMode) {
                            is MdbxFolderTarget -> currentFilter.folderId
                            else -> null
                        },
                        keepassGroupPath = when (val currentFilter = filterMode) {
                            is KeePassGroupTarget -> currentFilter.groupPath
                            else -> null
                        },
                    )
                    // Counted once addTotpItem returns, and its return value is not checked. A
                    // thrown exception is the only thing that stops the counting, and it also
                    // skips the remaining items and the toast.
                    copied += 1
                }
            }
        }
        // Shown once after the whole loop with the number copied. For example, five items where
        // two fail to parse report three.
        android.widget.Toast.makeText(
            context,
            context.getString(R.string.items_transferred_count, copied),
            android.widget.Toast.LENGTH_SHORT,
        ).show()
    }
}
