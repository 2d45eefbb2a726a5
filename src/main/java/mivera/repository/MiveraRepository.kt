/*
 * Links the app's own data to a Mivera server account. Sign-in and the two-step steps are handed
 * to helper coroutine classes that get this repository and end in handleSuccess, which writes the
 * vault row and puts the account key into the in-memory keys map. unlock and accountKey fill that
 * map again later, and lock and logout empty it. Each server call gets its Retrofit API from
 * ApiManager and its bearer token from accessToken, which may first refresh and store a new token.
 * syncMutex lets one sync run at a time, and every replaced or removed key is closed under it, so
 * no key is closed while syncTarget runs.
 */
package mivera.repository

import android.content.Context
import android.util.Log
import crypto.AttachmentCrypto
import crypto.CipherString
import crypto.KeyMaterial
import crypto2.CryptoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mivera.api.DeviceInfo
import mivera.api.FolderCreateRequest
import mivera.api.IdentityApi
import mivera.api.SendCreateRequest
import mivera.api.SendFileCreateRequest
import mivera.api.SendTextCreateRequest
import mivera.api.ServerUrlResolver
import mivera.api.VaultApi
import mivera.sync.AuthResult
import mivera.sync.AuthService
import mivera.sync.KdfParamsFactory
import mivera.sync.LoginKeyFactory
import mivera.sync.MiveraSyncService
import mivera.sync.WebVaultClient
import mivera.sync.hexToBytes
import mivera.sync.toHex
import raltatix.ru.monica.BuildConfig
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.mivera.MiveraFolder
import raltatix.ru.monica.data.mivera.MiveraPendingOperation
import raltatix.ru.monica.data.mivera.MiveraSend
import raltatix.ru.monica.data.mivera.MiveraVault
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.Locale

/**
 * The app's side of a Mivera server account: signs in, keeps the vault row (tokens and keys
 * encrypted with the app's CryptoManager), holds each unlocked vault's account key in memory and
 * runs the sync that brings the server's items into the app's data and the app's changes to the
 * server.
 */
class MiveraRepository(
    context: Context,
    database: PasswordDatabase = PasswordDatabase.getDatabase(context),
) {
    /**
     * The application context, which outlives any Activity the caller passes in; the singleton and
     * the send temp files in its cache directory rely on it.
     */
    private val appContext = context.applicationContext
    /**
     * The app's own key holder: it encrypts the tokens, master key and account key halves kept in
     * the vault row, and accountKey reads them back only while it reports unlocked.
     */
    private val cryptoManager = CryptoManager(appContext)
    /**
     * Account keys of unlocked vaults, by vault id. Each read and write is inside
     * synchronized(keys), and a key that is replaced or removed is closed under syncMutex.
     */
    private val keys = HashMap<Long, KeyMaterial.SymmetricKey>()
    /**
     * Held for the whole of syncTarget, network included, so a second sync waits rather than being
     * skipped; the closing of replaced keys also waits on it.
     */
    private val syncMutex = Mutex()
    /**
     * Runs requestSync in the background; the SupervisorJob keeps one failed launch from
     * cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val vaultDao = database.miveraVaultDao()
    val folderDao = database.miveraFolderDao()
    val sendDao = database.miveraSendDao()
    val passwordDao = database.passwordEntryDao()
    val secureItemDao = database.secureItemDao()
    val passkeyDao = database.passkeyDao()
    val conflictBackupDao = database.miveraConflictBackupDao()
    val pendingOperationDao = database.miveraPendingOperationDao()
    val attachmentDao = database.attachmentDao()

    val authService = AuthService()
    val apiManager = ApiManager()

    /**
     * Gets the DAOs and the app's CryptoManager, plus a lambda that builds each vault's API
     * through the same apiManager as the rest of this class.
     */
    private val syncService = MiveraSyncService(
        passwordDao, secureItemDao, passkeyDao, folderDao, sendDao, conflictBackupDao, cryptoManager,
    ) { vault -> apiManager.getVaultApi(vault) }

    /**
     * What login and twoStepLogin return: a stored vault, a message, or the next step the server
     * asks for.
     */
    sealed class LoginResult {
        data class Success(val vault: MiveraVault) : LoginResult()
        data class Error(val message: String) : LoginResult()

        /**
         * The server wants a second factor (or, for NewDeviceOtpRequired, the code it mailed to
         * confirm this device); state carries what the next step needs.
         */
        data class TwoFactorRequired(
            val providers: List<String>,
            val state: AuthResult.TwoFactorRequired,
        ) : LoginResult()

        /**
         * siteKey is null when the server named no captcha site key.
         */
        data class CaptchaRequired(val message: String, val siteKey: String?) : LoginResult()
    }

    /**
     * Success and Error are what syncVault produces from syncTarget's SyncState.
     */
    sealed class SyncResult {
        /**
         * syncedCount is the number of ciphers in the counts.
         */
        data class Success(val counts: SyncState.Counts) : SyncResult() {
            val syncedCount: Int get() = counts.cipherCount
        }

        /** The server answered, but not with a sync. */
        data class Failure(val message: String) : SyncResult()

        /** The sync could not run: locked vault, no network, an exception. */
        data class Error(val message: String) : SyncResult()
        data class Failed(val message: String) : SyncResult()
        data class Other(val detail: String) : SyncResult()
    }

    /**
     * What syncTarget returns: the counts of a finished sync, or an error message that is already
     * in user words.
     */
    sealed class SyncState {
        data class Counts(
            val cipherCount: Int,
            val collectionCount: Int,
            val folderCount: Int,
            val containerFolderCount: Int,
            val containerFolderRelationCount: Int,
            val containerCollectionCount: Int,
            val containerCollectionRelationCount: Int,
            val containerItemCount: Int,
            val conflictCount: Int,
        ) : SyncState()

        data class Error(val message: String) : SyncState()
    }

    /**
     * What happens to a vault's local data on sign-out: SAFE_ONLY_SYNCED removes what the server
     * holds and keeps what never reached it; FULL_FORCE removes everything of the vault.
     */
    enum class SyncMode { SAFE_ONLY_SYNCED, FULL_FORCE }

    /**
     * The Retrofit APIs of one vault's server.
     */
    inner class ApiManager {
        /**
         * One WebVaultClient per repository; the APIs are made from it on each call.
         */
        private val client = WebVaultClient()

        /**
         * A new VaultApi on each call, based on the vault's apiUrl and also given its serverUrl.
         */
        fun getVaultApi(vault: MiveraVault): VaultApi = client.createVaultApi(vault.apiUrl, vault.serverUrl)

        /**
         * The identity API on the vault's identityUrl; accessToken uses it to refresh tokens.
         */
        fun getIdentityApi(vault: MiveraVault): IdentityApi = client.create(vault.identityUrl, vault.serverUrl)
    }

    /**
     * Uses the DESKTOP profile every time: the name is its deviceName "linux", the type is its
     * clientName "desktop" rather than its deviceType "8", and the identifier is a build constant.
     */
    fun deviceInfo(): DeviceInfo {
        val profile = ServerUrlResolver.ClientHeaderProfile.DESKTOP
        return DeviceInfo(BuildConfig.BW_DEVICE_IDENTIFIER, profile.deviceName, profile.clientName)
    }

    /**
     * Runs on the IO dispatcher; LoginCoroutine is invoked with this coroutine scope and its
     * result is returned as it stands.
     */
    suspend fun login(
        email: String,
        password: String,
        serverUrl: String?,
        captchaToken: String = "",
        device: DeviceInfo = deviceInfo(),
    ): LoginResult = withContext(Dispatchers.IO) {
        LoginCoroutine(email, serverUrl, this@MiveraRepository, password, captchaToken, device)(this)
    }

    /**
     * provider -100 submits the new-device code; any other number is the two-step provider.
     */
    suspend fun twoStepLogin(
        state: AuthResult.TwoFactorRequired,
        code: String,
        provider: Int,
        password: String,
        serverUrl: String?,
        device: DeviceInfo = deviceInfo(),
    ): LoginResult = withContext(Dispatchers.IO) {
        // The same pattern as login: the whole step, including any call to handleSuccess, is
        // inside TwoStepLoginCoroutine.
        TwoStepLoginCoroutine(serverUrl, provider, this@MiveraRepository, state, code, password, device)(this)
    }

    suspend fun sendTwoFactorEmail(state: AuthResult.TwoFactorRequired, serverUrl: String?): Result<Unit> =
        withContext(Dispatchers.IO) {
            // Always sends the default deviceInfo(), whatever device the earlier login was given.
            CredentialFetchCoroutine(serverUrl, this@MiveraRepository, state, deviceInfo())(this)
        }

    /**
     * Stores the signed-in account: one row per email and server, tokens and keys encrypted with
     * the app's key, the first account made the default. The account key stays in memory.
     */
    suspend fun handleSuccess(re: AuthResult.Success, email: String, deviceInfo: DeviceInfo): LoginResult {
        val config = re.serverConfig
        // Turns the grant's encrypted symmetric key into the account key with symmetricKeyHex; if
        // that throws, nothing has been stored yet.
        val accountKey = mivera.sync.SymmetricCryptoKeyFactory.decryptSymmetricKey(re.encryptedSymmetricKey, re.symmetricKeyHex)
        val canonical = email.trim().lowercase(Locale.ROOT)
        // One timestamp for the token expiry and for updatedAt.
        val now = System.currentTimeMillis()
        val existing = vaultDao.findVaultByEmail(config.baseUrl, canonical)
        val vault = (existing ?: MiveraVault(
            email = email.trim(),
            serverUrl = config.baseUrl,
            identityUrl = config.identityUrl,
            apiUrl = config.apiUrl,
        )).copy(
            canonicalEmail = canonical,
            accountKey = "$canonical@${config.baseUrl.lowercase(Locale.ROOT)}",
            identityUrl = config.identityUrl,
            apiUrl = config.apiUrl,
            eventsUrl = config.eventsUrl,
            encryptedAccessToken = cryptoManager.encryptData(re.accessToken),
            encryptedRefreshToken = re.refreshToken?.let(cryptoManager::encryptData),
            accessTokenExpiresAt = now + re.expiresIn * 1000L,
            encryptedMasterKey = cryptoManager.encryptData(re.masterKey),
            encryptedEncKey = cryptoManager.encryptData(accountKey.encKey.toHex()),
            encryptedMacKey = cryptoManager.encryptData(accountKey.macKey.toHex()),
            kdfType = re.kdfType,
            kdfIterations = re.kdfIterations,
            kdfMemory = re.kdfMemory,
            kdfParallelism = re.kdfParallelism,
            isLocked = false,
            isConnected = true,
            updatedAt = now,
        )
        // A new row takes the id returned by saveVault; an existing row keeps its id and is
        // updated in place.
        val id = if (existing == null) vaultDao.saveVault(vault) else vault.id.also { vaultDao.updateVault(vault) }
        // Only the first stored vault becomes the default; a default already set is left alone.
        if (vaultDao.defaultVault() == null) vaultDao.setDefaultVault(id)
        // put returns any key already held for this id; the old key is closed only once no sync
        // holds syncMutex.
        synchronized(keys) { keys.put(id, accountKey) }?.let { old -> syncMutex.withLock { old.close() } }
        // Logs only the vault id and device name, never tokens or keys.
        Log.i(TAG, "登录成功: vault=$id, device=${deviceInfo.name}")
        // Reads the row back so values set by the database are included, and falls back to the
        // in-memory copy with the id.
        return LoginResult.Success(vaultDao.getVaultById(id) ?: vault.copy(id = id))
    }

    fun observeVaults() = vaultDao.observeAllVaults()

    /**
     * The default vault, or else the first of all vaults; null when there are none.
     */
    suspend fun getVault(): MiveraVault? = vaultDao.defaultVault() ?: vaultDao.getAllVaults().firstOrNull()

    suspend fun getVault(vaultId: Long): MiveraVault? = vaultDao.getVaultById(vaultId)

    suspend fun setDefaultVault(vaultId: Long) = vaultDao.setDefaultVault(vaultId)

    /**
     * True while the account key is in memory, or can be read from the vault row because the
     * app itself is unlocked.
     */
    suspend fun isUnlocked(vaultId: Long): Boolean = accountKey(vaultId) != null

    /**
     * Unlocks with the master password: it must give the master key stored at sign-in.
     */
    suspend fun unlock(vaultId: Long, masterPassword: String): Boolean = withContext(Dispatchers.Default) {
        // Runs on the Default dispatcher because deriving the master key is heavy CPU work; a
        // missing row gives false.
        val vault = vaultDao.getVaultById(vaultId) ?: return@withContext false
        // After logout the stored master key is null, so unlocking fails until the next sign-in.
        val stored = vault.encryptedMasterKey?.let(cryptoManager::decryptData) ?: return@withContext false
        val params = KdfParamsFactory.create(vault.kdfType, vault.kdfIterations, vault.kdfMemory, vault.kdfParallelism)
        // Derives the key again from the row's email as stored and its KDF settings, then compares
        // it with the stored value; a mismatch means a wrong password.
        if (LoginKeyFactory.hashPassword(vault.email, masterPassword, params).masterKey != stored) return@withContext false
        // The account key comes from the row, not the server, so this call needs no network.
        val key = storedKey(vault) ?: return@withContext false
        // Any key already held for the vault is replaced and then closed under syncMutex.
        synchronized(keys) { keys.put(vaultId, key) }?.let { old -> syncMutex.withLock { old.close() } }
        vaultDao.setLocked(vaultId, false)
        true
    }

    /**
     * The key is removed before the flag is set, so later lookups miss the map. accountKey can
     * still reload it from the row while the app's CryptoManager is unlocked, because it does not
     * read isLocked.
     */
    suspend fun lock(vaultId: Long) {
        val key = synchronized(keys) { keys.remove(vaultId) }
        vaultDao.setLocked(vaultId, true)
        // Closing waits for a running sync to release syncMutex.
        syncMutex.withLock { key?.close() }
    }

    /**
     * Signs out: the server's items leave the app as the mode says, then tokens and keys are wiped
     * from the row.
     */
    suspend fun logout(vaultId: Long, mode: SyncMode = SyncMode.SAFE_ONLY_SYNCED) {
        // Only password entries with a server cipher id are counted as synced here; this list goes
        // to SyncModeCoroutine together with the mode.
        val synced = passwordDao.getByMiveraVault(vaultId).filter { it.miveraCipherId != null }.map { it.id }
        // Both helpers run before the key is dropped and the tokens are wiped, while they are
        // still present in memory and in the row.
        SyncModeCoroutine(mode, this, vaultId, synced).create()
        SyncCoroutine(this, vaultId).create()
        // Drops and closes the in-memory key before the row's copies are cleared.
        synchronized(keys) { keys.remove(vaultId) }?.let { old -> syncMutex.withLock { old.close() } }
        // With no row left there is nothing to wipe.
        val vault = vaultDao.getVaultById(vaultId) ?: return
        // The row itself stays, with its email and URLs, so a later sign-in finds it by email and
        // server and fills it again.
        vaultDao.updateVault(
            vault.copy(
                encryptedAccessToken = null, encryptedRefreshToken = null, accessTokenExpiresAt = null,
                encryptedMasterKey = null, encryptedEncKey = null, encryptedMacKey = null,
                isLocked = true, isConnected = false, updatedAt = System.currentTimeMillis(),
            )
        )
    }

    /**
     * Removes every local item, folder, send and queued change of the vault.
     */
    suspend fun clearVaultState(vaultId: Long) {
        // Items go first, then folders, sends and queued changes; the vault row and its keys are
        // not touched here.
        passwordDao.deleteByIds(passwordDao.getByMiveraVault(vaultId).map { it.id })
        secureItemDao.deleteByIds(secureItemDao.getByMiveraVault(vaultId).map { it.id })
        passkeyDao.deleteByIds(passkeyDao.getByMiveraVault(vaultId).map { it.id })
        folderDao.deleteByVault(vaultId)
        sendDao.deleteByVault(vaultId)
        pendingOperationDao.deleteByVault(vaultId)
    }

    /**
     * Queued changes first, then the upload of local items, then the server's state into the
     * app. One sync runs at a time.
     */
    suspend fun syncTarget(vaultId: Long): SyncState = withContext(Dispatchers.IO) {
        // Any exception inside the lock becomes SyncState.Error through toUserMessage, so callers
        // get a state, not a throw.
        syncMutex.withLock {
            try {
                val vault = vaultDao.getVaultById(vaultId) ?: return@withLock SyncState.Error("Vault 不存在")
                if (!vault.isSyncEnabled) return@withLock SyncState.Error("该 Vault 已关闭同步")
                // accountKey may read the key from the row when it is not in memory, so a vault
                // with no key in the map can still sync while the app is unlocked.
                val key = accountKey(vaultId) ?: return@withLock SyncState.Error("Vault 已锁定，请先解锁")
                // May refresh and store a new token; the vault object read above then holds stale
                // token fields.
                val token = accessToken(vault)
                // Queued deletions reach the server before its state is read back, so a deleted
                // item does not come back in this sync.
                runPendingOperations(vault, token)
                val outcome = syncService.sync(vault, token, key)
                val now = System.currentTimeMillis()
                // Read again because accessToken may have changed the row; a blank email from the
                // server keeps the stored one.
                vaultDao.getVaultById(vaultId)?.let {
                    vaultDao.updateIdentityAndSyncStatus(
                        vaultId, outcome.profile.email.ifBlank { it.email }, it.canonicalEmail, outcome.profile.id,
                        it.accountKey, outcome.profile.name, now, outcome.revisionDate,
                    )
                    // A third read so the copy carries what updateIdentityAndSyncStatus just
                    // wrote; the row was present one step before.
                    vaultDao.updateVault(vaultDao.getVaultById(vaultId)!!.copy(lastFullSyncAt = now))
                }
                outcome.counts
            } catch (e: Exception) {
                Log.e(TAG, "同步失败", e)
                SyncState.Error(toUserMessage(e.message))
            }
        }
    }

    /**
     * key is only written to the log.
     */
    suspend fun syncVault(vaultId: Long, key: String? = null): SyncResult {
        Log.d(TAG, "syncVault: vault=$vaultId, key=${key ?: "-"}")
        return when (val state = syncTarget(vaultId)) {
            is SyncState.Counts -> SyncResult.Success(state)
            is SyncState.Error -> SyncResult.Error(state.message)
        }
    }

    /**
     * Fire and forget: the result is thrown away, and syncTarget has already turned any failure
     * into a state.
     */
    fun requestSync(vaultId: Long) {
        scope.launch { syncVault(vaultId, "request") }
    }

    /**
     * Syncs and tells how many items the server holds.
     */
    suspend fun fetchCount(vaultId: Long): Long = when (val state = syncTarget(vaultId)) {
        is SyncState.Counts -> state.cipherCount.toLong()
        is SyncState.Error -> throw IllegalStateException(state.message)
    }

    /**
     * key is a vault id; this returns that vault's folders.
     */
    suspend fun getItemsForKey(key: Long): List<MiveraFolder> = folderDao.getFoldersByVault(key)

    fun observeFolders(vaultId: Long) = folderDao.observeFoldersByVault(vaultId)

    /**
     * runCatching turns every failure, a locked vault included, into a failed Result.
     */
    suspend fun createFolder(vaultId: Long, name: String): Result<MiveraFolder> = runCatching {
        withContext(Dispatchers.IO) {
            val vault = requireVault(vaultId)
            val key = accountKey(vaultId) ?: throw IllegalStateException("Vault 已锁定，请先解锁")
            // The name goes to the server encrypted with the account key; the local row keeps both
            // the plain name and the server's encrypted one.
            val response = apiManager.getVaultApi(vault)
                .createFolder(bearer(accessToken(vault)), FolderCreateRequest(CipherString.encrypt(name.toByteArray(), key)))
            val body = response.body()
            if (!response.isSuccessful || body == null) throw IllegalStateException("创建文件夹失败: ${response.code()}")
            val folder = MiveraFolder(vaultId = vaultId, miveraFolderId = body.id, name = name, encryptedName = body.name, revisionDate = body.revisionDate)
            // insert returns the new row id, which the returned folder carries.
            folder.copy(id = folderDao.insert(folder))
        }
    }

    /**
     * Deletes the item on the server (to its trash). When the server can't be reached the
     * deletion waits in the pending queue and runs with the next sync.
     */
    suspend fun deleteCipher(vaultId: Long, cipherId: String, itemType: String = "PASSWORD"): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            val vault = requireVault(vaultId)
            // Any failure, whether token, network or HTTP status, is caught here and becomes a
            // queued deletion instead of an error; 404 counts as already deleted.
            val result = runCatching {
                val response = apiManager.getVaultApi(vault).softDeleteCipher(bearer(accessToken(vault)), cipherId)
                if (!response.isSuccessful && response.code() != 404) throw IllegalStateException("删除失败: ${response.code()}")
            }
            // Only a failed insert into the queue makes the returned Result a failure; local items
            // are not removed here.
            if (result.isFailure) {
                pendingOperationDao.insert(
                    MiveraPendingOperation(
                        vaultId = vaultId, miveraCipherId = cipherId, itemType = itemType,
                        operationType = OP_DELETE, targetType = "CIPHER", payloadJson = "{}",
                        lastError = result.exceptionOrNull()?.message,
                    )
                )
            }
        }
    }

    suspend fun getSends(vaultId: Long): List<MiveraSend> = sendDao.getAllForVault(vaultId)

    /**
     * Creates a Send: text, or (with file) the file encrypted with the send's own key and uploaded
     * where the server says. The send's key travels under the account key; the share link
     * carries it to the recipient.
     */
    suspend fun createSend(
        vaultId: Long,
        name: String,
        text: String?,
        notes: String?,
        password: String?,
        maxAccessCount: Int?,
        hideEmail: Boolean,
        disabled: Boolean,
        deletionDays: Int,
        file: File? = null,
        fileName: String? = null,
    ): Result<MiveraSend> = runCatching {
        withContext(Dispatchers.IO) {
            val vault = requireVault(vaultId)
            val key = accountKey(vaultId) ?: throw IllegalStateException("Vault 已锁定，请先解锁")
            val token = accessToken(vault)
            val api = apiManager.getVaultApi(vault)
            // 64 fresh random bytes become the send's own key; the raw bytes are also kept for
            // wrapping under the account key and as the password salt.
            val sendKeyBytes = ByteArray(64).also { java.security.SecureRandom().nextBytes(it) }
            // use closes the send key when the block ends, on success or failure.
            KeyMaterial.SymmetricKey.fromBytes(sendKeyBytes).use { sendKey ->
                fun enc(value: String?) = value?.takeIf { it.isNotEmpty() }?.let { CipherString.encrypt(it.toByteArray(), sendKey) }
                // Only a file send gets a temp file in the cache directory, to hold the encrypted
                // bytes.
                val encrypted = file?.let { File.createTempFile("send_", ".bin", appContext.cacheDir) }
                try {
                    // The plain file is encrypted into the temp file before the request is built,
                    // so fileLength is the encrypted size.
                    if (file != null) encrypted!!.outputStream().use { out -> file.inputStream().use { AttachmentCrypto.encrypt(it, out, sendKey) } }
                    // The password never leaves in plain text: PBKDF2 with the send key bytes as
                    // salt and 100,000 iterations, Base64 encoded. deletionDays 7 gives an
                    // ISO-8601 instant seven days from now. A text send with empty text still
                    // sends a text part, holding "".
                    val request = SendCreateRequest(
                        key = CipherString.encrypt(sendKeyBytes, key),
                        type = if (file == null) SEND_TEXT else SEND_FILE,
                        fileLength = encrypted?.length(),
                        name = CipherString.encrypt(name.toByteArray(), sendKey),
                        notes = enc(notes),
                        password = password?.takeIf { it.isNotEmpty() }?.let {
                            Base64.getEncoder().encodeToString(KdfParamsFactory.pbkdf2(it.toByteArray(), sendKeyBytes, SEND_PASSWORD_ITERATIONS))
                        },
                        disabled = disabled,
                        hideEmail = hideEmail,
                        deletionDate = Instant.now().plus(deletionDays.toLong(), ChronoUnit.DAYS).toString(),
                        maxAccessCount = maxAccessCount,
                        text = if (file == null) SendTextCreateRequest(enc(text).orEmpty()) else null,
                        file = if (file != null) SendFileCreateRequest(CipherString.encrypt((fileName ?: file.name).toByteArray(), sendKey)) else null,
                    )
                    // A text send comes back in the reply body itself.
                    val created = if (file == null) {
                        val response = api.createSend(bearer(token), request)
                        response.body().takeIf { response.isSuccessful } ?: throw IllegalStateException("创建 Send 失败: ${response.code()}")
                    } else {
                        // A file send returns upload data: the created Send plus the upload type
                        // and URL that UploadAttachmentCoroutine uses; a missing URL or file id is
                        // passed as "".
                        val response = api.createFileSend(bearer(token), request)
                        val upload = response.body().takeIf { response.isSuccessful } ?: throw IllegalStateException("创建 Send 失败: ${response.code()}")
                        val send = upload.sendResponse ?: throw IllegalStateException("创建 Send 失败: 无 Send")
                        UploadAttachmentCoroutine(
                            upload.fileUploadType, encrypted!!, fileName ?: file.name, this@MiveraRepository, vault, token,
                            send.id, send.file?.id.orEmpty(), upload.url.orEmpty(),
                        )(this)
                        send
                    }
                    // The server's Send becomes a local row using the account key, and is
                    // upserted.
                    syncService.localSend(vault, created, key).also { sendDao.upsert(it) }
                } finally {
                    // The encrypted temp file is removed on success and on failure.
                    encrypted?.delete()
                }
            }
        }
    }

    /**
     * 404 counts as already deleted; the local row, found by its access id, is removed only after
     * the server call succeeds.
     */
    suspend fun deleteSend(vaultId: Long, send: MiveraSend): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            val vault = requireVault(vaultId)
            val response = apiManager.getVaultApi(vault).deleteSend(bearer(accessToken(vault)), send.miveraSendId)
            if (!response.isSuccessful && response.code() != 404) throw IllegalStateException("删除 Send 失败: ${response.code()}")
            sendDao.deleteByAccount(vaultId, send.accessId)
        }
    }

    /**
     * A relative upload URL is taken against the vault's server.
     */
    fun sendUploadUrl(vault: MiveraVault, url: String): String =
        if (url.startsWith("http://") || url.startsWith("https://")) url else vault.serverUrl.trimEnd('/') + "/" + url.trimStart('/')

    /**
     * Binary units with one decimal and a dot: 1023 gives "1023 B", 1536 gives "1.5 KB", 1,048,576
     * gives "1.0 MB".
     */
    fun formatSize(bytes: Long): String = when {
        bytes >= 1024L * 1024 * 1024 -> String.format(Locale.ROOT, "%.1f GB", bytes / (1024.0 * 1024 * 1024))
        bytes >= 1024L * 1024 -> String.format(Locale.ROOT, "%.1f MB", bytes / (1024.0 * 1024))
        bytes >= 1024L -> String.format(Locale.ROOT, "%.1f KB", bytes / 1024.0)
        else -> "$bytes B"
    }

    internal suspend fun requireVault(vaultId: Long): MiveraVault =
        vaultDao.getVaultById(vaultId) ?: throw IllegalStateException("Vault 不存在")

    /**
     * Memory first. Otherwise, while the app's CryptoManager is unlocked, the halves are read from
     * the row, and any failure there gives null. A key read this way is cached for later calls.
     */
    internal suspend fun accountKey(vaultId: Long): KeyMaterial.SymmetricKey? {
        synchronized(keys) { keys[vaultId] }?.let { return it }
        val vault = vaultDao.getVaultById(vaultId) ?: return null
        if (!cryptoManager.isUnlocked()) return null
        val key = runCatching { storedKey(vault) }.getOrNull() ?: return null
        synchronized(keys) { keys[vaultId] = key }
        return key
    }

    /**
     * Both halves must be present; each is stored as hex under the app's key.
     */
    private fun storedKey(vault: MiveraVault): KeyMaterial.SymmetricKey? {
        val enc = vault.encryptedEncKey?.let(cryptoManager::decryptData) ?: return null
        val mac = vault.encryptedMacKey?.let(cryptoManager::decryptData) ?: return null
        return KeyMaterial.SymmetricKey(enc.hexToBytes(), mac.hexToBytes())
    }

    /**
     * The access token, refreshed first when it ends within a minute.
     */
    internal suspend fun accessToken(vault: MiveraVault): String {
        // Throws when there is no token at all, as after logout.
        val stored = vault.encryptedAccessToken?.let(cryptoManager::decryptData) ?: throw IllegalStateException("未登录，请重新登录")
        // A row with no expiry counts as never expiring and is never refreshed.
        val expiresAt = vault.accessTokenExpiresAt ?: Long.MAX_VALUE
        // More than 60 s left returns the stored token: 90 s left returns it, 30 s left goes on to
        // refresh.
        if (expiresAt - System.currentTimeMillis() > 60_000) return stored
        // With no refresh token, the expiring token is returned as it is.
        val refresh = vault.encryptedRefreshToken?.let(cryptoManager::decryptData) ?: return stored
        val profile = ServerUrlResolver.ClientHeaderProfile.DESKTOP
        // Uses the DESKTOP profile's client name and version for the grant, whatever profile
        // signed in.
        val response = apiManager.getIdentityApi(vault)
            .refreshToken(profile.clientName, profile.clientVersion, "refresh_token", refresh, profile.clientName)
        val body = response.body()
        // A failed refresh or a blank token throws, and the row keeps its old tokens.
        if (!response.isSuccessful || body == null || body.accessToken.isBlank()) {
            throw IllegalStateException("登录已过期，请重新登录 (${response.code()})")
        }
        // The new token and its expiry are stored encrypted; the vault object passed in is not
        // updated.
        vaultDao.updateAccessToken(vault.id, cryptoManager.encryptData(body.accessToken), System.currentTimeMillis() + body.expiresIn * 1000L)
        // The refresh token is replaced only when the server sends a new one.
        body.refreshToken?.let { vaultDao.updateRefreshToken(vault.id, cryptoManager.encryptData(it)) }
        return body.accessToken
    }

    private suspend fun runPendingOperations(vault: MiveraVault, token: String) {
        val api = apiManager.getVaultApi(vault)
        // Takes one snapshot of the pending flow and keeps this vault's entries.
        for (op in pendingOperationDao.observePending().first().filter { it.vaultId == vault.id }) {
            // An entry without a cipher id is skipped and left in the queue as it is.
            val cipherId = op.miveraCipherId ?: continue
            val result = runCatching {
                // DELETE is the only operation handled; any other type fails and counts as a
                // retry.
                when (op.operationType) {
                    OP_DELETE -> {
                        val response = api.softDeleteCipher(bearer(token), cipherId)
                        if (!response.isSuccessful && response.code() != 404) throw IllegalStateException("HTTP ${response.code()}")
                    }
                    else -> throw IllegalStateException("Unknown operation ${op.operationType}")
                }
            }
            if (result.isSuccess) {
                pendingOperationDao.markCompleted(op.id)
            } else {
                // An entry becomes FAILED once retryCount + 1 reaches maxRetries: with retryCount
                // 2 and maxRetries 3 it is marked FAILED, otherwise it stays PENDING with the
                // error message.
                val failed = op.retryCount + 1 >= op.maxRetries
                pendingOperationDao.updateStatus(op.id, if (failed) "FAILED" else "PENDING", errorMessage = result.exceptionOrNull()?.message)
            }
        }
    }

    private fun bearer(token: String) = "Bearer $token"

    companion object {
        private const val TAG = "MiveraRepository"
        private const val OP_DELETE = "DELETE"
        /**
         * The send type numbers sent in SendCreateRequest.type.
         */
        private const val SEND_TEXT = 0
        private const val SEND_FILE = 1
        /**
         * The PBKDF2 iteration count for a send password.
         */
        private const val SEND_PASSWORD_ITERATIONS = 100_000

        /**
         * Double-checked singleton: the volatile read skips the lock once the instance exists, and
         * the check inside the lock stops a second one being built.
         */
        @Volatile
        private var instance: MiveraRepository? = null

        fun getInstance(context: Context): MiveraRepository =
            instance ?: synchronized(this) { instance ?: MiveraRepository(context.applicationContext).also { instance = it } }

        /**
         * The message a failed login or sync shows: the server's and the network's errors in the
         * user's words, anything else as it came.
         */
        fun toUserMessage(message: String?): String {
            // A null or blank message gives the generic text.
            val text = message.orEmpty()
            // The first match wins, so a message with both "timeout" and "MAC check failed" shows
            // the network text. Some checks ignore case and others do not; invalid_grant counts
            // only together with "Login failed".
            return when {
                text.isBlank() -> "操作失败，请稍后重试"
                text.contains("Username or password is incorrect", ignoreCase = true) ||
                    (text.contains("invalid_grant") && text.contains("Login failed")) -> "邮箱或主密码错误"
                text.contains("Two-step token is invalid", ignoreCase = true) ||
                    text.contains("Two-factor login failed") -> "验证码错误或已过期"
                text.contains("New device login failed") -> "新设备验证码错误或已过期"
                text.contains("Unable to resolve host", ignoreCase = true) ||
                    text.contains("Failed to connect", ignoreCase = true) ||
                    text.contains("timeout", ignoreCase = true) -> "无法连接服务器，请检查网络和服务器地址"
                text.contains("MAC check failed") -> "解密失败，请检查主密码"
                text.contains("Argon2id needs") -> "设备内存不足，无法完成 Argon2id 密钥派生"
                else -> text
            }
        }
    }
}
