package mivera.sync

import android.util.Log
import crypto.CipherString
import crypto.KeyMaterial
import crypto2.CryptoManager
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import mivera.api.CipherApiResponse
import mivera.api.CipherCreateRequest
import mivera.api.CipherFieldApiData
import mivera.api.CipherLoginApiData
import mivera.api.CipherLoginFido2CredentialApiData
import mivera.api.CipherSecureNoteApiData
import mivera.api.CipherUpdateRequest
import mivera.api.CipherUriApiData
import mivera.api.ProfileResponse
import mivera.api.SendApiResponse
import mivera.api.SyncResponse
import mivera.api.VaultApi
import mivera.repository.MiveraRepository
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.PasskeyDao
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.PasswordDao
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.SecureItemDao
import raltatix.ru.monica.data.mivera.MiveraConflictBackup
import raltatix.ru.monica.data.mivera.MiveraConflictBackupDao
import raltatix.ru.monica.data.mivera.MiveraFolder
import raltatix.ru.monica.data.mivera.MiveraFolderDao
import raltatix.ru.monica.data.mivera.MiveraSend
import raltatix.ru.monica.data.mivera.MiveraSendDao
import raltatix.ru.monica.data.mivera.MiveraVault
import java.io.IOException
import java.util.Base64
import java.util.Date

object SyncLogger {
    fun log(message: String) {
        Log.i("MiveraSync", message)
    }
}

data class UploadCounts(val uploaded: Int, val failed: Int)

object EffectHelpers {
    /**
     * aborted counts the uploads that stopped because the server or the network went away.
     */
    data class UploadResult(val uploaded: Int, val failed: Int, val aborted: Int)
}

/**
 * One vault's sync: the app's new and changed items go up (UploadLocalEntriesTask,
 * UploadModifiedEntriesTask), then the server's profile, folders, items and sends come down,
 * decrypted with the account key and stored the app's way (passwords under the app's key). An
 * item changed on both sides keeps the server's version; the local one goes to a conflict backup.
 */
class MiveraSyncService(
    val passwordDao: PasswordDao,
    private val secureItemDao: SecureItemDao,
    private val passkeyDao: PasskeyDao,
    private val folderDao: MiveraFolderDao,
    private val sendDao: MiveraSendDao,
    private val conflictBackupDao: MiveraConflictBackupDao,
    private val cryptoManager: CryptoManager,
    private val apiFor: (MiveraVault) -> VaultApi,
) {
    data class EntryUploadResult(val success: Boolean, val aborted: Boolean = false)

    data class Outcome(
        val profile: ProfileResponse,
        val revisionDate: String?,
        val counts: MiveraRepository.SyncState.Counts,
    )

    val secureItemUploader = SecureItemUploader()

    suspend fun sync(vault: MiveraVault, key: String, symmetricKey: KeyMaterial.SymmetricKey): Outcome = coroutineScope {
        val local = UploadLocalEntriesTask(vault, this@MiveraSyncService, key, symmetricKey).invoke(this)
        val modified = UploadModifiedEntriesTask(vault, this@MiveraSyncService, key, symmetricKey).invoke(this)
        if (local.aborted + modified.aborted > 0) {
            throw IOException("上传中止: ${local.aborted + modified.aborted} 项未能送达服务器")
        }
        val response = fetch(vault, key)
        val counts = apply(vault, response, symmetricKey)
        SyncLogger.log("MiveraSyncService sync: vaultId=${vault.id}, uploaded=${local.uploaded + modified.uploaded}, ciphers=${counts.cipherCount}")
        Outcome(response.profile, response.ciphers.maxOfOrNull { it.revisionDate }, counts)
    }

    suspend fun fetch(vault: MiveraVault, key: String): SyncResponse {
        val response = apiFor(vault).sync(bearer(key), true)
        return response.body().takeIf { response.isSuccessful }
            ?: throw IllegalStateException("同步失败: ${response.code()} ${response.errorBody()?.string().orEmpty()}")
    }

    /**
     * Pending entries that the server already holds (an earlier upload whose answer was lost) are
     * linked to that item instead of being sent again; returns how many were linked.
     */
    suspend fun reconcilePendingUploads(
        vault: MiveraVault,
        key: String,
        symmetricKey: KeyMaterial.SymmetricKey,
        entries: List<PasswordEntry>,
    ): Int {
        val linked = passwordDao.getByMiveraVault(vault.id).mapNotNull { it.miveraCipherId }.toMutableSet()
        val remote = fetch(vault, key).ciphers.filter { it.type == 1 && it.deletedDate == null && it.id !in linked }
        var reconciled = 0
        for (entry in entries) {
            val match = remote.firstOrNull { cipher ->
                cipher.id !in linked && runCatching {
                    val k = itemKey(cipher, symmetricKey)
                    dec(cipher.name, k) == entry.title && dec(cipher.login?.username, k).orEmpty() == entry.username
                }.getOrDefault(false)
            } ?: continue
            linked += match.id
            passwordDao.update(entry.copy(miveraCipherId = match.id, miveraRevisionDate = match.revisionDate))
            reconciled++
        }
        return reconciled
    }

    suspend fun uploadEntry(
        vault: MiveraVault,
        entry: PasswordEntry,
        key: String,
        symmetricKey: KeyMaterial.SymmetricKey,
    ): EntryUploadResult {
        val response = apiFor(vault).createCipher(bearer(key), loginRequest(entry, symmetricKey))
        val body = response.body()
        if (!response.isSuccessful || body == null) return failed(response.code())
        passwordDao.update(entry.copy(miveraCipherId = body.id, miveraRevisionDate = body.revisionDate, miveraLocalModified = false))
        return EntryUploadResult(true)
    }

    /**
     * A deleted entry goes to the server's trash. An item the server changed since the last sync
     * is not overwritten: the download that follows settles it.
     */
    suspend fun uploadModifiedEntry(
        vault: MiveraVault,
        entry: PasswordEntry,
        itemId: String,
        key: String,
        symmetricKey: KeyMaterial.SymmetricKey,
    ): EntryUploadResult {
        val api = apiFor(vault)
        if (entry.isDeleted) {
            val response = api.softDeleteCipher(bearer(key), itemId)
            if (!response.isSuccessful && response.code() != 404) return failed(response.code())
            passwordDao.update(entry.copy(miveraLocalModified = false))
            return EntryUploadResult(true)
        }
        val current = api.getCipher(bearer(key), itemId)
        if (current.code() == 404) {
            return uploadEntry(vault, entry.copy(miveraCipherId = null), key, symmetricKey)
        }
        val remote = current.body() ?: return failed(current.code())
        if (entry.miveraRevisionDate != null && remote.revisionDate != entry.miveraRevisionDate) {
            return EntryUploadResult(false)
        }
        val request = loginRequest(entry, symmetricKey)
        val response = api.updateCipher(bearer(key), itemId, request.toUpdate())
        val body = response.body()
        if (!response.isSuccessful || body == null) return failed(response.code())
        passwordDao.update(entry.copy(miveraRevisionDate = body.revisionDate, miveraLocalModified = false))
        return EntryUploadResult(true)
    }

    /**
     * The network or the sign-in is gone: the remaining uploads would fail the same way.
     */
    fun shouldAbort(e: Exception): Boolean = e is IOException

    /**
     * Secure items (cards, documents, notes) travel as secure notes whose hidden fields carry the
     * item's type and data; passkeys as login items with their FIDO2 credential.
     */
    inner class SecureItemUploader {
        suspend fun uploadLocalSecureItems(vault: MiveraVault, key: String, symmetricKey: KeyMaterial.SymmetricKey): UploadCounts =
            upload(secureItemDao.getByMiveraVault(vault.id).filter { it.miveraCipherId == null && !it.isDeleted }) { item ->
                val body = apiFor(vault).createCipher(bearer(key), secureItemRequest(item, symmetricKey)).body() ?: return@upload false
                secureItemDao.update(item.copy(miveraCipherId = body.id, miveraRevisionDate = body.revisionDate, miveraLocalModified = false))
                true
            }

        suspend fun uploadModifiedSecureItems(vault: MiveraVault, key: String, symmetricKey: KeyMaterial.SymmetricKey): UploadCounts =
            upload(secureItemDao.getByMiveraVault(vault.id).filter { it.miveraCipherId != null && it.miveraLocalModified }) { item ->
                val id = item.miveraCipherId!!
                val revision = if (item.isDeleted) {
                    if (!apiFor(vault).softDeleteCipher(bearer(key), id).isSuccessful) return@upload false
                    item.miveraRevisionDate
                } else {
                    (apiFor(vault).updateCipher(bearer(key), id, secureItemRequest(item, symmetricKey).toUpdate()).body() ?: return@upload false).revisionDate
                }
                secureItemDao.update(item.copy(miveraRevisionDate = revision, miveraLocalModified = false))
                true
            }

        suspend fun uploadLocalPasskeys(vault: MiveraVault, key: String, symmetricKey: KeyMaterial.SymmetricKey): UploadCounts =
            upload(passkeyDao.getByMiveraVault(vault.id).filter { it.miveraCipherId == null && it.syncStatus != DELETED }) { passkey ->
                val body = apiFor(vault).createCipher(bearer(key), passkeyRequest(passkey, symmetricKey)).body() ?: return@upload false
                passkeyDao.updatePasskey(passkey.copy(miveraCipherId = body.id, syncStatus = SYNCED))
                true
            }

        suspend fun uploadModifiedPasskeys(vault: MiveraVault, key: String, symmetricKey: KeyMaterial.SymmetricKey): UploadCounts =
            upload(passkeyDao.getByMiveraVault(vault.id).filter { it.miveraCipherId != null && it.syncStatus in setOf(PENDING, DELETED) }) { passkey ->
                val id = passkey.miveraCipherId!!
                if (passkey.syncStatus == DELETED) {
                    if (!apiFor(vault).softDeleteCipher(bearer(key), id).isSuccessful) return@upload false
                    passkeyDao.deletePasskeyById(passkey.id)
                } else {
                    apiFor(vault).updateCipher(bearer(key), id, passkeyRequest(passkey, symmetricKey).toUpdate()).body() ?: return@upload false
                    passkeyDao.markSynced(listOf(passkey.id))
                }
                true
            }

        private suspend fun <T> upload(items: List<T>, send: suspend (T) -> Boolean): UploadCounts {
            var uploaded = 0
            var failed = 0
            for (item in items) {
                if (runCatching { send(item) }.getOrDefault(false)) uploaded++ else failed++
            }
            return UploadCounts(uploaded, failed)
        }
    }

    /**
     * Writes the server's state into the app's tables and returns what was seen and written.
     */
    private suspend fun apply(vault: MiveraVault, response: SyncResponse, key: KeyMaterial.SymmetricKey): MiveraRepository.SyncState.Counts {
        for (folder in response.folders) {
            val name = runCatching { dec(folder.name, key) }.getOrNull() ?: folder.name.orEmpty()
            val existing = folderDao.getFolderByMiveraId(folder.id)
            if (existing == null) {
                folderDao.insert(MiveraFolder(vaultId = vault.id, miveraFolderId = folder.id, name = name, encryptedName = folder.name, revisionDate = folder.revisionDate))
            } else {
                folderDao.update(existing.copy(name = name, encryptedName = folder.name, revisionDate = folder.revisionDate, lastSyncedAt = System.currentTimeMillis()))
            }
        }
        folderDao.deleteNotIn(vault.id, response.folders.map { it.id })

        val passwords = passwordDao.getByMiveraVault(vault.id).filter { it.miveraCipherId != null }.associateBy { it.miveraCipherId!! }
        val items = secureItemDao.getByMiveraVault(vault.id).filter { it.miveraCipherId != null }.associateBy { it.miveraCipherId!! }
        val passkeys = passkeyDao.getByMiveraVault(vault.id)
        var written = 0
        var conflicts = 0
        val ciphers = response.ciphers.filter { it.organizationId == null }
        for (cipher in ciphers) {
            val k = runCatching { itemKey(cipher, key) }.getOrElse {
                Log.w(TAG, "Cannot open item ${cipher.id}: ${it.message}")
                continue
            }
            val result = runCatching {
                val login = cipher.login
                when {
                    cipher.type == 1 && !login?.fido2Credentials.isNullOrEmpty() && login?.password == null ->
                        applyPasskeys(vault, cipher, k, passkeys)
                    cipher.type == 1 -> applyPassword(vault, cipher, k, passwords[cipher.id])
                    else -> applySecureItem(vault, cipher, k, items[cipher.id])
                }
            }.onFailure { Log.w(TAG, "Cannot apply item ${cipher.id}: ${it.message}") }.getOrNull() ?: continue
            if (result == CONFLICT) conflicts++
            if (result != UNCHANGED) written++
        }

        val serverIds = ciphers.map { it.id }.toSet()
        for ((id, entry) in passwords) {
            if (id in serverIds) continue
            if (entry.miveraLocalModified) {
                backup(vault, entry.id, id, entry.title, localJson(entry), null, entry.miveraRevisionDate, null, "REMOTE_DELETED")
                passwordDao.update(entry.copy(miveraCipherId = null, miveraRevisionDate = null))
                conflicts++
            } else {
                passwordDao.deleteById(entry.id)
            }
        }
        items.filterKeys { it !in serverIds }.values.filter { !it.miveraLocalModified }.forEach { secureItemDao.deleteById(it.id) }
        passkeys.filter { it.miveraCipherId != null && it.miveraCipherId !in serverIds && it.syncStatus == SYNCED }
            .forEach { passkeyDao.deletePasskeyById(it.id) }

        applySends(vault, response.sends.orEmpty(), key)

        val storedFolders = folderDao.getFoldersByVault(vault.id)
        return MiveraRepository.SyncState.Counts(
            cipherCount = response.ciphers.size,
            collectionCount = response.collections?.size ?: 0,
            folderCount = response.folders.size,
            containerFolderCount = storedFolders.size,
            containerFolderRelationCount = ciphers.count { it.folderId != null },
            containerCollectionCount = 0,
            containerCollectionRelationCount = 0,
            containerItemCount = written,
            conflictCount = conflicts,
        )
    }

    private suspend fun applyPassword(vault: MiveraVault, cipher: CipherApiResponse, key: KeyMaterial.SymmetricKey, local: PasswordEntry?): Int {
        if (local != null && local.miveraRevisionDate == cipher.revisionDate) return UNCHANGED
        val login = cipher.login
        val base = local ?: PasswordEntry(title = "")
        val mapped = base.copy(
            title = dec(cipher.name, key).orEmpty(),
            username = dec(login?.username, key).orEmpty(),
            password = dec(login?.password, key)?.let(cryptoManager::encryptData).orEmpty(),
            website = dec(login?.uris?.firstOrNull()?.uri, key).orEmpty(),
            notes = dec(cipher.notes, key).orEmpty(),
            authenticatorKey = dec(login?.totp, key).orEmpty(),
            isFavorite = cipher.favorite,
            isDeleted = cipher.deletedDate != null,
            deletedAt = if (cipher.deletedDate != null) base.deletedAt ?: Date() else null,
            isArchived = cipher.archivedDate != null,
            updatedAt = Date(),
            miveraVaultId = vault.id,
            miveraCipherId = cipher.id,
            miveraFolderId = cipher.folderId,
            miveraRevisionDate = cipher.revisionDate,
            miveraCipherType = cipher.type,
            miveraLocalModified = false,
        )
        if (local == null) {
            passwordDao.insert(mapped)
            return WRITTEN
        }
        if (local.miveraLocalModified) {
            backup(vault, local.id, cipher.id, local.title, localJson(local), json.encodeToString(CipherApiResponse.serializer(), cipher),
                local.miveraRevisionDate, cipher.revisionDate, "BOTH_MODIFIED")
            passwordDao.update(mapped)
            return CONFLICT
        }
        passwordDao.update(mapped)
        return WRITTEN
    }

    private suspend fun applySecureItem(vault: MiveraVault, cipher: CipherApiResponse, key: KeyMaterial.SymmetricKey, local: SecureItem?): Int {
        if (local != null && (local.miveraRevisionDate == cipher.revisionDate || local.miveraLocalModified)) return UNCHANGED
        val fields = cipher.fields.orEmpty().associate { dec(it.name, key).orEmpty() to dec(it.value, key).orEmpty() }
        val type = fields[FIELD_ITEM_TYPE]?.let { runCatching { EntryType.valueOf(it) }.getOrNull() }
            ?: when (cipher.type) {
                3 -> EntryType.BANK_CARD
                4 -> EntryType.DOCUMENT
                else -> EntryType.NOTE
            }
        val item = (local ?: SecureItem(itemType = type, title = "", itemData = "")).copy(
            itemType = type,
            title = dec(cipher.name, key).orEmpty(),
            notes = dec(cipher.notes, key).orEmpty(),
            itemData = fields[FIELD_ITEM_DATA].orEmpty(),
            isFavorite = cipher.favorite,
            isDeleted = cipher.deletedDate != null,
            updatedAt = Date(),
            miveraVaultId = vault.id,
            miveraCipherId = cipher.id,
            miveraFolderId = cipher.folderId,
            miveraRevisionDate = cipher.revisionDate,
            miveraLocalModified = false,
        )
        if (local == null) secureItemDao.insert(item) else secureItemDao.update(item)
        return WRITTEN
    }

    private suspend fun applyPasskeys(vault: MiveraVault, cipher: CipherApiResponse, key: KeyMaterial.SymmetricKey, local: List<PasskeyEntry>): Int {
        var result = UNCHANGED
        for (credential in cipher.login?.fido2Credentials.orEmpty()) {
            val credentialId = dec(credential.credentialId, key) ?: continue
            val existing = local.firstOrNull { it.credentialId == credentialId }
            if (existing != null && (existing.miveraCipherId == cipher.id || existing.syncStatus == PENDING)) continue
            val passkey = (existing ?: PasskeyEntry(credentialId = credentialId, rpId = "")).copy(
                rpId = dec(credential.rpId, key).orEmpty(),
                rpName = dec(credential.rpName, key).orEmpty(),
                userId = dec(credential.userHandle, key).orEmpty(),
                userName = dec(credential.userName, key).orEmpty(),
                userDisplayName = dec(credential.userDisplayName, key).orEmpty(),
                privateKeyAlias = dec(credential.keyValue, key)?.let(cryptoManager::encryptData).orEmpty(),
                signCount = dec(credential.counter, key)?.toLongOrNull() ?: 0,
                isDiscoverable = dec(credential.discoverable, key) != "false",
                miveraVaultId = vault.id,
                miveraFolderId = cipher.folderId,
                miveraCipherId = cipher.id,
                syncStatus = SYNCED,
            )
            if (existing == null) passkeyDao.insertPasskey(passkey) else passkeyDao.updatePasskey(passkey)
            result = WRITTEN
        }
        return result
    }

    private suspend fun applySends(vault: MiveraVault, sends: List<SendApiResponse>, key: KeyMaterial.SymmetricKey) {
        for (send in sends) {
            runCatching { sendDao.upsert(localSend(vault, send, key, sendDao.getByVaultAndId(vault.id, send.id)?.id ?: 0)) }
                .onFailure { Log.w(TAG, "Cannot open send ${send.id}: ${it.message}") }
        }
        val serverIds = sends.map { it.id }.toSet()
        sendDao.getAllForVault(vault.id).filter { it.miveraSendId !in serverIds }.forEach { sendDao.deleteByAccount(vault.id, it.accessId) }
    }

    /**
     * A send as the app keeps it: decrypted with the send's own key, which the share link carries.
     */
    fun localSend(vault: MiveraVault, send: SendApiResponse, key: KeyMaterial.SymmetricKey, localId: Long = 0): MiveraSend {
        val sendKeyBytes = CipherString.decrypt(send.key, key)
        val sendKey = KeyMaterial.SymmetricKey.fromBytes(sendKeyBytes)
        val urlKey = Base64.getUrlEncoder().withoutPadding().encodeToString(sendKeyBytes)
        return MiveraSend(
            id = localId,
            vaultId = vault.id,
            miveraSendId = send.id,
            accessId = send.accessId,
            keyBase64 = urlKey,
            type = send.type,
            name = dec(send.name, sendKey).orEmpty(),
            notes = dec(send.notes, sendKey).orEmpty(),
            textContent = dec(send.text?.text, sendKey),
            isTextHidden = send.text?.hidden ?: false,
            fileName = dec(send.file?.fileName, sendKey),
            fileSize = send.file?.size,
            accessCount = send.accessCount,
            maxAccessCount = send.maxAccessCount,
            hasPassword = send.password != null,
            disabled = send.disabled,
            hideEmail = send.hideEmail ?: false,
            revisionDate = send.revisionDate,
            expirationDate = send.expirationDate,
            deletionDate = send.deletionDate,
            shareUrl = "${vault.serverUrl.trimEnd('/')}/#/send/${send.accessId}/$urlKey",
        )
    }

    private fun loginRequest(entry: PasswordEntry, key: KeyMaterial.SymmetricKey) = CipherCreateRequest(
        type = 1,
        folderId = entry.miveraFolderId,
        name = CipherString.encrypt(entry.title.toByteArray(), key),
        notes = enc(entry.notes, key),
        login = CipherLoginApiData(
            username = enc(entry.username, key),
            password = enc(cryptoManager.decryptDataIfMonicaCiphertext(entry.password), key),
            totp = enc(entry.authenticatorKey, key),
            uris = entry.website.takeIf { it.isNotBlank() }?.let { listOf(CipherUriApiData(enc(it, key))) },
        ),
        favorite = entry.isFavorite,
    )

    private fun secureItemRequest(item: SecureItem, key: KeyMaterial.SymmetricKey) = CipherCreateRequest(
        type = 2,
        folderId = item.miveraFolderId,
        name = CipherString.encrypt(item.title.toByteArray(), key),
        notes = enc(item.notes, key),
        secureNote = CipherSecureNoteApiData(0),
        fields = listOf(
            CipherFieldApiData(enc(FIELD_ITEM_TYPE, key), enc(item.itemType.name, key), type = 1),
            CipherFieldApiData(enc(FIELD_ITEM_DATA, key), enc(item.itemData, key), type = 1),
        ),
        favorite = item.isFavorite,
    )

    private fun passkeyRequest(passkey: PasskeyEntry, key: KeyMaterial.SymmetricKey) = CipherCreateRequest(
        type = 1,
        folderId = passkey.miveraFolderId,
        name = CipherString.encrypt(passkey.rpName.ifBlank { passkey.rpId }.toByteArray(), key),
        notes = enc(passkey.notes, key),
        login = CipherLoginApiData(
            username = enc(passkey.userName, key),
            uris = listOf(CipherUriApiData(enc(passkey.rpId, key))),
            fido2Credentials = listOf(
                CipherLoginFido2CredentialApiData(
                    credentialId = enc(passkey.credentialId, key),
                    keyType = enc("public-key", key),
                    keyAlgorithm = enc("ECDSA", key),
                    keyCurve = enc("P-256", key),
                    keyValue = enc(cryptoManager.decryptDataIfMonicaCiphertext(passkey.privateKeyAlias), key),
                    rpId = enc(passkey.rpId, key),
                    rpName = enc(passkey.rpName, key),
                    counter = enc(passkey.signCount.toString(), key),
                    userHandle = enc(passkey.userId, key),
                    userName = enc(passkey.userName, key),
                    userDisplayName = enc(passkey.userDisplayName, key),
                    discoverable = enc(passkey.isDiscoverable.toString(), key),
                    creationDate = java.time.Instant.ofEpochMilli(passkey.createdAt).toString(),
                )
            ),
        ),
    )

    private fun CipherCreateRequest.toUpdate() = CipherUpdateRequest(
        type = type, folderId = folderId, name = name, notes = notes, login = login, card = card, identity = identity,
        secureNote = secureNote, sshKey = sshKey, fields = fields, favorite = favorite, reprompt = reprompt,
    )

    private suspend fun backup(
        vault: MiveraVault, entryId: Long?, cipherId: String, title: String, localJson: String, serverJson: String?,
        localRevision: String?, serverRevision: String?, type: String,
    ) {
        conflictBackupDao.insert(
            MiveraConflictBackup(
                vaultId = vault.id, entryId = entryId, miveraCipherId = cipherId, conflictType = type,
                localDataJson = localJson, serverDataJson = serverJson, localRevisionDate = localRevision,
                serverRevisionDate = serverRevision, entryTitle = title,
            )
        )
    }

    private fun localJson(entry: PasswordEntry): String = buildJsonObject {
        put("title", entry.title)
        put("username", entry.username)
        put("password", entry.password)
        put("website", entry.website)
        put("notes", entry.notes)
        put("updatedAt", entry.updatedAt.time)
    }.toString()

    private fun itemKey(cipher: CipherApiResponse, key: KeyMaterial.SymmetricKey): KeyMaterial.SymmetricKey =
        cipher.key?.let { KeyMaterial.SymmetricKey.fromBytes(CipherString.decrypt(it, key)) } ?: key

    private fun enc(value: String?, key: KeyMaterial.SymmetricKey): String? =
        value?.takeIf { it.isNotEmpty() }?.let { CipherString.encrypt(it.toByteArray(Charsets.UTF_8), key) }

    private fun dec(value: String?, key: KeyMaterial.SymmetricKey): String? =
        value?.let { String(CipherString.decrypt(it, key), Charsets.UTF_8) }

    private fun failed(code: Int) = EntryUploadResult(false, aborted = code == 401 || code == 403)

    private fun bearer(token: String) = "Bearer $token"

    private companion object {
        const val TAG = "MiveraSyncService"
        const val UNCHANGED = 0
        const val WRITTEN = 1
        const val CONFLICT = 2
        const val SYNCED = "SYNCED"
        const val PENDING = "PENDING"
        const val DELETED = "DELETED"
        const val FIELD_ITEM_TYPE = "app_item_type"
        const val FIELD_ITEM_DATA = "app_item_data"
    }
}
