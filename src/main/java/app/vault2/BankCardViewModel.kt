package app.vault2

import android.app.Application
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.BankCardData
import raltatix.ru.monica.data.model.CardWalletDataCodec
import kotlinx.coroutines.flow.Flow

/** The bank cards' state in the card wallet; MainActivity holds one for the whole graph. */
class BankCardViewModel(application: Application) : WalletItemViewModel(application, EntryType.BANK_CARD) {
    val bankCardItems: Flow<List<SecureItem>> = items

    fun parseCardData(itemData: String): BankCardData? = CardWalletDataCodec.parseBankCardData(decrypt(itemData))

    suspend fun addCard(
        title: String, cardData: BankCardData, notes: String = "", isFavorite: Boolean = false, categoryId: Long? = null,
        imagePaths: String = ""
    ): Long = insert(title, CardWalletDataCodec.encodeBankCardData(cardData), notes, isFavorite, categoryId, imagePaths)

    /** [imagePaths] null keeps the stored photos. */
    suspend fun updateCard(id: Long, title: String, cardData: BankCardData, notes: String, isFavorite: Boolean, imagePaths: String? = null) =
        update(id, title, CardWalletDataCodec.encodeBankCardData(cardData), notes, isFavorite, imagePaths)

    fun deleteCard(id: Long) = delete(id)

    /** A new card stored where the ids name (the card wallet's copy to another storage). */
    suspend fun addCard(
        title: String, cardData: BankCardData, notes: String, categoryId: Long?, keepassDatabaseId: Long?,
        keepassGroupPath: String?, mdbxDatabaseId: Long?, mdbxFolderId: String?, miveraVaultId: Long?, miveraFolderId: String?
    ): Long = insert(
        title, CardWalletDataCodec.encodeBankCardData(cardData), notes, false, categoryId,
        storageTarget = storageTargetOf(categoryId, keepassDatabaseId, keepassGroupPath, mdbxDatabaseId, mdbxFolderId, miveraVaultId, miveraFolderId)
    )

    /** The card list's favourite toggle. */
    fun setCounterValue(id: Long) = toggleFavorite(id)
}
