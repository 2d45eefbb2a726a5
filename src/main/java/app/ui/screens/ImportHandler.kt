package app.ui.screens

import android.content.Context
import android.net.Uri
import app.vault.PasswordSyncRepository
import crypto2.CryptoManager
import database.KeepassDatabaseService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import raltatix.ru.monica.data.PasswordEntry

/**
 * The KeePass import of the import screen: the entries of a .kdbx (outside its recycle bin)
 * become local passwords. keyFileUri is Uri.EMPTY when the database has no key file.
 */
class ImportHandler(private val passwordRepository: PasswordSyncRepository) {
    suspend fun importFromUris(context: Context, uri: Uri, password: String, keyFileUri: Uri): Result<Int> = runCatching {
        val database = withContext(Dispatchers.IO) {
            val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            val keyFile = keyFileUri.takeIf { it != Uri.EMPTY }?.let { key -> context.contentResolver.openInputStream(key)!!.use { it.readBytes() } }
            KeepassDatabaseService.openKdbx(bytes, password.ifEmpty { null }, keyFile)
        }
        val crypto = CryptoManager(context)
        val entries = KeepassDatabaseService.readEntries(database).filterNot { it.isInRecycleBin }.map {
            PasswordEntry(title = it.title, username = it.username, password = crypto.encryptData(it.password), website = it.url, notes = it.notes)
        }
        passwordRepository.insertEntries(entries).size
    }
}
