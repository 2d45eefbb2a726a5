package app.vault2

import android.app.Application
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.CardWalletDataCodec
import raltatix.ru.monica.data.model.DocumentData
import kotlinx.coroutines.flow.Flow

/**
 * The documents' state in the card wallet; MainActivity holds one for the whole graph. imagePaths
 * holds a JSON array of the front and back photo paths, front at index 0.
 */
class DocumentViewModel(application: Application) : WalletItemViewModel(application, EntryType.DOCUMENT) {
    val documentItems: Flow<List<SecureItem>> = items

    fun parseDocumentData(itemData: String): DocumentData? = CardWalletDataCodec.parseDocumentData(decrypt(itemData))

    suspend fun createDocument(
        title: String, documentData: DocumentData, notes: String, isFavorite: Boolean, imagePaths: String, categoryId: Long? = null
    ): Long = insert(title, CardWalletDataCodec.encodeDocumentData(documentData), notes, isFavorite, categoryId, imagePaths)

    suspend fun updateDocument(
        id: Long, title: String, documentData: DocumentData, notes: String, isFavorite: Boolean, imagePaths: String
    ) = update(id, title, CardWalletDataCodec.encodeDocumentData(documentData), notes, isFavorite, imagePaths)

    fun deleteDocument(id: Long) = delete(id)

    /** A new document stored where the ids name (the card wallet's copy to another storage). */
    suspend fun addDocument(
        title: String, documentData: DocumentData, notes: String, categoryId: Long?, keepassDatabaseId: Long?,
        keepassGroupPath: String?, mdbxDatabaseId: Long?, mdbxFolderId: String?, miveraVaultId: Long?, miveraFolderId: String?
    ): Long = insert(
        title, CardWalletDataCodec.encodeDocumentData(documentData), notes, false, categoryId,
        storageTarget = storageTargetOf(categoryId, keepassDatabaseId, keepassGroupPath, mdbxDatabaseId, mdbxFolderId, miveraVaultId, miveraFolderId)
    )

    /** The document list's favourite toggle. */
    fun setValue(id: Long) = toggleFavorite(id)
}
