package app.vault2

import android.content.Context
import android.net.Uri
import app.sync.AppLogger
import app.vault.CategoryMenuFlags
import app.vault.ConflictResolution
import app.vault.MdbxCredentials
import app.vault.MdbxVaultDiagnostics
import app.vault.MdbxVaultService
import crypto2.CryptoManager
import database.FileSourceEntry
import database.WebDavClient2
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.Normalizer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import raltatix.ru.monica.data.Argon2Preset
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.MdbxDatabaseDao
import raltatix.ru.monica.data.MdbxRemoteSourceDao
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.StorageLocation
import raltatix.ru.monica.data.UnlockMethod
import outcome.SyncOutcome
import scheduler.MdbxSyncScheduler
import sync.SyncEngine

/**
 * The local vaults ("MDBX") for the screens: creating and opening them (local, WebDAV, OneDrive),
 * key files, and per vault its history, snapshots, conflicts and upkeep, over [MdbxVaultService]
 * and the local_mdbx_databases rows. Create and open actions report in [createState] and
 * [uiState].
 */
class LocalVaultManager(
    context: Context,
    private val scope: CoroutineScope
) {
    val context: Context = context.applicationContext
    private val appDatabase = PasswordDatabase.getInstance(this.context)
    val databaseDao: MdbxDatabaseDao = appDatabase.localMdbxDatabaseDao()
    val remoteSourceDao: MdbxRemoteSourceDao = appDatabase.mdbxRemoteSourceDao()
    val crypto = CryptoManager(this.context)
    val vaultService = MdbxVaultService(
        context = this.context,
        mdbxDatabaseDao = databaseDao,
        cryptoManager = crypto,
        mdbxFileSourceDao = remoteSourceDao,
        legacyPasswordDao = appDatabase.passwordEntryDao(),
        legacySecureItemDao = appDatabase.secureItemDao(),
        legacyCustomFieldDao = appDatabase.customFieldDao()
    )

    sealed class KeyFileUiState {
        data object Idle : KeyFileUiState()
        data object InProgress : KeyFileUiState()
        data class Ready(val databaseId: Long) : KeyFileUiState()
        data class Error(val message: String) : KeyFileUiState()
    }

    sealed class ConflictStatus {
        data object Idle : ConflictStatus()
        data class Loaded(val databaseId: Long, val conflicts: List<MdbxConflictRecord>) : ConflictStatus()
        data class Failed(val message: String) : ConflictStatus()
    }

    sealed class SnapshotStatus {
        data object Idle : SnapshotStatus()
        data class Loaded(
            val databaseId: Long,
            val commits: List<MdbxDeltaCommitRecord> = emptyList(),
            val snapshots: List<MdbxVaultSnapshotRecord> = emptyList(),
            val selectedId: String? = null,
            val snapshot: MdbxVaultSnapshotRecord? = null,
            val loading: Boolean = false,
            val hasError: Boolean = false
        ) : SnapshotStatus()
    }

    private val uiStateFlow = MutableStateFlow<KeyFileUiState>(KeyFileUiState.Idle)
    val uiState: StateFlow<KeyFileUiState> = uiStateFlow
    private val createStateFlow = MutableStateFlow<KeyFileUiState>(KeyFileUiState.Idle)
    val createState: StateFlow<KeyFileUiState> = createStateFlow
    private val conflictStatusFlow = MutableStateFlow<ConflictStatus>(ConflictStatus.Idle)
    val conflictStatus: StateFlow<ConflictStatus> = conflictStatusFlow
    private val snapshotStatusFlow = MutableStateFlow<SnapshotStatus>(SnapshotStatus.Idle)
    val snapshotStatus: StateFlow<SnapshotStatus> = snapshotStatusFlow
    val databases: StateFlow<List<LocalMdbxDatabase>> =
        databaseDao.observeMdbxDatabases().stateIn(scope, SharingStarted.Eagerly, emptyList())
    private val databaseCountsFlow = MutableStateFlow<Map<Long, Int>>(emptyMap())
    val databaseCounts: StateFlow<Map<Long, Int>> = databaseCountsFlow
    private val diagnosticsFlow = MutableStateFlow<Map<Long, MdbxVaultDiagnostics>>(emptyMap())
    val diagnostics: StateFlow<Map<Long, MdbxVaultDiagnostics>> = diagnosticsFlow
    private val activeDatabaseIdState = MutableStateFlow<Long?>(null)
    val activeDatabaseId: StateFlow<Long?> = activeDatabaseIdState
    private val syncingDatabaseIds = MutableStateFlow<Set<Long>>(emptySet())
    private val preloadTimes = ConcurrentHashMap<Long, Long>()
    private val preloadJobs = ConcurrentHashMap<Long, Job>()
    private val preloadedRecords = ConcurrentHashMap<Long, Pair<List<MdbxDeltaCommitRecord>, List<MdbxVaultSnapshotRecord>>>()

    @Volatile
    private var preloadingDatabaseId: Long? = null

    private class DecryptStringReference(private val r: CryptoManager) : (String) -> String {
        override fun invoke(p0: String): String = r.decryptDataIfMonicaCiphertext(p0)
    }

    private suspend fun runActivePreload(databaseId: Long) {
        val startedAt = System.currentTimeMillis()
        AppLogger.info("[MDBX][activePreload] start databaseId=$databaseId")
        try {
            var deltas = emptyList<MdbxDeltaCommitRecord>()
            var snapshots = emptyList<MdbxVaultSnapshotRecord>()
            val diagnostics = withContext(Dispatchers.IO) {
                preloadDatabaseContents(
                    databaseId = databaseId,
                    preloadedDeltas = { deltas },
                    preloadedSnapshots = { snapshots }
                )
            }
            // A null result means the database is gone, which is handled even if it is no longer
            // active.
            if (diagnostics == null) {
                handleMissingDatabase(databaseId)
                AppLogger.info("[MDBX][activePreload] missing databaseId=$databaseId")
                return
            }
            // The load ran off the main dispatcher, so the active database may have changed
            // meanwhile; results for a database that is no longer active are dropped rather than
            // overwriting its state.
            if (activeDatabaseIdState.value != databaseId) {
                AppLogger.info(
                    "[MDBX][activePreload] discarded databaseId=$databaseId active=${activeDatabaseIdState.value ?: "-"}"
                )
                return
            }
            applyPreloadedState(databaseId, diagnostics)
            storeDeltasAndSnapshots(databaseId, deltas, snapshots)
            // The preload time is recorded only after state and records were applied.
            preloadTimes[databaseId] = System.currentTimeMillis()
            AppLogger.info(
                "[MDBX][activePreload] success databaseId=$databaseId deltas=${deltas.size} snapshots=${snapshots.size} elapsedMs=${System.currentTimeMillis() - startedAt}"
            )
        } catch (e: Exception) {
            // Failures are logged, not rethrown; the finally block still releases the preloading
            // marker.
            AppLogger.info(
                "[MDBX][activePreload] failure databaseId=$databaseId error=${e::class.java.simpleName}:${e.message}"
            )
        } finally {
            // Only reset the marker when it still belongs to this preload
            if (preloadingDatabaseId == databaseId) {
                preloadingDatabaseId = null
            }
        }
    }

    private suspend fun warmupDatabase(databaseId: Long) {
        vaultService.loadVault(databaseId)
    }

    private suspend fun pruneMissingLocalVaults(): List<Long> {
        val removedIds = databaseDao.getAllMdbxDatabases()
            .filter { database ->
                val remove = database.storageLocation != StorageLocation.REMOTE_WEBDAV.name &&
                    !isDatabaseReferenced(database)
                if (remove) {
                    AppLogger.info(
                        "[MDBX][pruneMissingLocalVaults] removing id=${database.id} name=${database.name} sourceType=${database.sourceType} filePath=${database.filePath} workingCopy=${database.workingCopyPath ?: "-"}"
                    )
                }
                remove
            }
            .map { database ->
                clearDatabaseLocalState(database.id)
                databaseDao.deleteMdbxDatabase(database.id)
                database.id
            }
        return removedIds
    }

    private suspend fun fetchSnapshot(databaseId: Long): MdbxVaultSnapshotRecord? {
        return vaultService.loadSnapshot(databaseId)
    }

    private suspend fun fetchDelta(databaseId: Long): MdbxDeltaCommitRecord? {
        return vaultService.loadDelta(databaseId)
    }

    private suspend fun buildDatabaseStateMap(
        databases: List<LocalMdbxDatabase>
    ): Map<Long, Any?> {
        // Keeps the order of the input list; a repeated id keeps its first position and its last
        // snapshot.
        val states = linkedMapOf<Long, Any?>()
        databases.forEach { database ->
            states[database.id] = vaultService.loadSnapshot(database.id)
        }
        return states
    }

    private suspend fun importDatabase(
        databaseId: Long,
        password: String,
        conflictResolution: ConflictResolution
    ) {
        vaultService.applyImport(databaseId, password, conflictResolution)
        // Runs only if applyImport did not throw.
        finishImport(databaseId)
    }

    private suspend fun loadRecords(databaseId: Long): List<MdbxExchangeRecord> {
        return vaultService.loadExchangeRecords(databaseId)
    }

    private suspend fun loadEntries(databaseId: Long): MdbxVaultSnapshotRecord? {
        return vaultService.loadSnapshot(databaseId)
    }

    private suspend fun probeDatabase(databaseId: Long): MdbxVaultDiagnostics? {
        return vaultService.loadDiagnostics(databaseId)
    }

    private suspend fun clearStep(id: Long) {
        // Clearing runs before setting so setDefault(id) is the last write and id stays the
        // default.
        vaultService.clearDefault()
        vaultService.setDefault(id)
    }

    private suspend fun runDatabaseStep(database: LocalMdbxDatabase, block: suspend (LocalMdbxDatabase) -> Unit) {
        block(database)
    }

    private suspend fun syncWithLog(
        tag: String,
        category: String,
        operation: String,
        target: String,
        database: LocalMdbxDatabase,
        id: Long,
        block: suspend (LocalMdbxDatabase) -> Unit
    ) {
        // Started outside the try so logEnd and logError both get the same start time.
        val startTime = AppLogger.startTimer(tag, category, operation, target)
        // CancellationException is an Exception, so a cancelled block also clears sync state and
        // logs an error before being rethrown.
        try {
            withContext(Dispatchers.IO) {
                runDatabaseStep(database, block)
            }
            AppLogger.logEnd(tag, category, operation, startTime)
        } catch (e: Exception) {
            // Best effort; the original error is rethrown below
            runCatching { clearSyncState(id) }
            AppLogger.logError(tag, category, operation, startTime, e)
            throw e
        }
    }

    private suspend fun queryAllStep(id: Long) = databaseDao.getMdbxById(id)

    private suspend fun countStep(id: Long, type: String): Int {
        val count = vaultService.countByType(id, type)
        // The count is read before listeners are notified.
        notifyDatabaseChanged(id)
        return count
    }

    private suspend fun countAndNotifyStep(id: Long, key: String): Int {
        val count = vaultService.countByType(id, key)
        notifyDatabaseChanged(id)
        return count
    }

    private suspend fun fetchByRangeStep(id: Long) = vaultService.loadCommits(id)

    private suspend fun fetchByKeyStep(id: Long) = vaultService.loadSnapshots(id)

    fun resetUiState() {
        uiStateFlow.value = KeyFileUiState.Idle
    }

    fun resetCreateState() {
        createStateFlow.value = KeyFileUiState.Idle
    }

    /** Passwords are kept in NFC form, so differently composed input opens the same vault. */
    fun normalizeSecret(secret: String): String = Normalizer.normalize(secret, Normalizer.Form.NFC)

    fun buildCredentials(unlockMethod: UnlockMethod, secret: String, keyFile: MdbxKeyFileSelection?): MdbxCredentials =
        MdbxCredentials(unlockMethod, normalizeSecret(secret), keyFile?.bytes, keyFile?.name, keyFile?.fingerprint)

    fun buildKeyInfo(unlockMethod: UnlockMethod, keyFileName: String?, keyFileSelection: MdbxKeyFileSelection?): CategoryMenuFlags =
        CategoryMenuFlags(unlockMethod, keyFileSelection?.name, keyFileSelection?.fingerprint)

    suspend fun readKeyFile(uri: Uri): Result<MdbxKeyFileSelection> = withContext(Dispatchers.IO) {
        runCatching {
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                ?: error("无法读取 MDBX 密钥文件")
            require(bytes.isNotEmpty()) { "MDBX 密钥文件为空" }
            keyFileSelection(uri, bytes)
        }
    }

    suspend fun generateKeyFile(uri: Uri): Result<MdbxKeyFileSelection> = withContext(Dispatchers.IO) {
        runCatching {
            val bytes = ByteArray(KEY_FILE_SIZE).also(SecureRandom()::nextBytes)
            context.contentResolver.openOutputStream(uri)?.use { it.write(bytes) } ?: error("无法生成 MDBX 密钥文件")
            keyFileSelection(uri, bytes)
        }
    }

    suspend fun testWebDavConnection(serverUrl: String, username: String, password: String): Result<Unit> =
        WebDavClient2(serverUrl, username, password).testConnection()

    /** The WebDAV folder listing of the vault file browser. */
    suspend fun loadTargets(username: String, password: String, mirrorUrl: String, targetPath: String?): Result<List<FileSourceEntry>> =
        runCatching { WebDavClient2(mirrorUrl, username, password).listFiles(targetPath.orEmpty()) }

    fun createLocalVault(
        name: String,
        password: String,
        unlockMethod: UnlockMethod,
        keyFile: MdbxKeyFileSelection?,
        argon2Preset: Argon2Preset,
        description: String?
    ): Job = runCreate {
        val normalizedName = name.trim()
        require(normalizedName.isNotEmpty()) { "Vault name cannot be empty" }
        val credentials = buildCredentials(unlockMethod, password, keyFile)
        val file = vaultService.createVaultFile(normalizedName, argon2Preset.name, unlockMethod, credentials)
        val id = databaseDao.insertMdbxDatabase(
            LocalMdbxDatabase(
                name = normalizedName,
                filePath = file.absolutePath,
                tigaMode = argon2Preset.name,
                encryptedPassword = password.takeIf { credentials.usesPassword() }?.let { crypto.encryptData(normalizeSecret(it)) },
                unlockMethod = unlockMethod.storedValue,
                keyFileName = keyFile?.name,
                keyFileUri = keyFile?.uri,
                keyFileFingerprint = keyFile?.fingerprint,
                description = description
            )
        )
        completeVaultCreation(id)
        id
    }

    /** A new vault uploaded into remotePath (a folder, blank for the root) on a WebDAV server. */
    fun createWebDavVault(
        vaultName: String,
        password: String,
        unlockMethod: UnlockMethod,
        keyFile: MdbxKeyFileSelection?,
        argon2Preset: Argon2Preset,
        serverUrl: String,
        username: String,
        webDavPassword: String,
        remotePath: String?,
        description: String?
    ): Job = runCreate {
        WebDavVaultCreateAction(
            remotePath.orEmpty(), serverUrl, username, webDavPassword, vaultName, this, unlockMethod,
            password, keyFile, argon2Preset, description.orEmpty()
        )().also { completeVaultCreation(it) }
    }

    /** An existing vault file on a WebDAV server, kept as a local copy that syncs with it. */
    fun openWebDavDatabase(
        vaultName: String,
        password: String,
        keyFile: MdbxKeyFileSelection?,
        serverUrl: String,
        username: String,
        webDavPassword: String,
        remotePath: String,
        description: String?
    ): Job = runOpen {
        WebDavVaultCreator(vaultName, serverUrl, username, webDavPassword, remotePath, this, password, keyFile, description.orEmpty())()
    }

    fun openOneDriveDatabase(
        vaultName: String,
        password: String,
        unlockMethod: UnlockMethod,
        keyFile: MdbxKeyFileSelection?,
        argon2Preset: Argon2Preset,
        accountId: String,
        accountLabel: String,
        remoteFile: String,
        description: String?
    ): Job = runOpen {
        OneDriveVaultCreator(vaultName, this, accountId, remoteFile, password, keyFile, description.orEmpty())()
    }

    suspend fun completeVaultCreation(vaultId: Long) {
        val database = databaseDao.getMdbxById(vaultId) ?: return
        if (database.sourceId != null) {
            MdbxSyncScheduler(context).schedule(vaultId, contentChanged = true)
        }
        notifyDatabaseChanged(vaultId)
    }

    fun startPreloadJob(databaseId: Long) {
        preloadJobs.remove(databaseId)?.cancel()
        preloadingDatabaseId = databaseId
        preloadJobs[databaseId] = scope.launch { runActivePreload(databaseId) }
    }

    fun cancelPreloadJob(databaseId: Long) {
        preloadJobs.remove(databaseId)?.cancel()
    }

    fun openDatabase(databaseId: Long) {
        activeDatabaseIdState.value = databaseId
        startPreloadJob(databaseId)
    }

    /** Unlocks with the password and key file given here instead of the stored ones. */
    fun unlockDatabase(databaseId: Long, password: String, keyFile: MdbxKeyFileSelection?): Job = runOpen {
        vaultService.unlockVault(databaseId, normalizeSecret(password), keyFile?.bytes)
        openDatabase(databaseId)
        databaseId
    }

    fun lockDatabase(databaseId: Long) {
        vaultService.lockVault(databaseId)
        cancelPreloadJob(databaseId)
        if (activeDatabaseIdState.value == databaseId) activeDatabaseIdState.value = null
    }

    fun selectDatabases(databases: List<LocalMdbxDatabase>) {
        activeDatabaseIdState.value = databases.firstOrNull()?.id
        databases.forEach { startPreloadJob(it.id) }
    }

    fun deleteDatabase(databaseId: Long): Job = scope.launch {
        val database = databaseDao.getMdbxById(databaseId) ?: return@launch
        cancelPreloadJob(databaseId)
        DeleteVaultAction(this@LocalVaultManager, databaseId, database.name)()
        handleMissingDatabase(databaseId)
    }

    fun renameDatabase(databaseId: Long, name: String): Job = launchChange(databaseId) {
        WebDavVaultRenamer(this, databaseId, name)()
    }

    fun compactDatabase(databaseId: Long): Job = launchChange(databaseId) { vaultService.compact(databaseId) }

    /** Pulls, merges and uploads a remote vault now. */
    fun syncDatabase(databaseId: Long): Job = scope.launch {
        val database = databaseDao.getMdbxById(databaseId) ?: return@launch
        syncingDatabaseIds.update { it + databaseId }
        runCatching {
            syncWithLog("LocalVaultManager", "MDBX", "sync", database.name, database, databaseId) {
                val result = SyncEngine(context).sync(it.id)
                check(result !is SyncOutcome.Failed) { (result as SyncOutcome.Failed).message }
            }
        }
        clearSyncState(databaseId)
        loadHistory(databaseId)
        notifyDatabaseChanged(databaseId)
    }

    fun loadConflicts(database: LocalMdbxDatabase): Job = scope.launch { reloadConflicts(database.id) }

    fun resolveConflict(databaseId: Long, conflictId: String, resolution: ConflictResolution): Job = launchChange(databaseId) {
        vaultService.resolveConflict(databaseId, conflictId, resolution)
        reloadConflicts(databaseId)
    }

    fun loadSnapshots(database: LocalMdbxDatabase): Job = refreshSnapshots(database.id)

    fun refreshSnapshots(databaseId: Long): Job = scope.launch { loadHistory(databaseId) }

    fun loadSnapshotStructure(databaseId: Long, snapshotId: String): Job = scope.launch {
        val current = snapshotStatusFlow.value as? SnapshotStatus.Loaded ?: SnapshotStatus.Loaded(databaseId)
        snapshotStatusFlow.value = current.copy(selectedId = snapshotId, loading = true, hasError = false)
        snapshotStatusFlow.value = runCatching {
            current.copy(selectedId = snapshotId, snapshot = vaultService.loadSnapshotStructure(databaseId, snapshotId), loading = false)
        }.getOrElse { current.copy(selectedId = snapshotId, loading = false, hasError = true) }
    }

    fun createSnapshot(databaseId: Long, label: String, pinned: Boolean): Job =
        launchChange(databaseId) { vaultService.createSnapshot(databaseId, label, pinned) }

    fun deleteSnapshot(databaseId: Long, snapshotId: String): Job =
        launchChange(databaseId) { vaultService.deleteSnapshot(databaseId, snapshotId) }

    fun checkoutSnapshot(databaseId: Long, snapshotId: String): Job =
        launchChange(databaseId) { vaultService.checkoutSnapshot(databaseId, snapshotId) }

    fun applyCommit(databaseId: Long, commitId: String): Job =
        launchChange(databaseId) { vaultService.applyCommit(databaseId, commitId) }

    fun mergeCommit(databaseId: Long, commitId: String): Job =
        launchChange(databaseId) { vaultService.mergeCommit(databaseId, commitId) }

    private fun runCreate(block: suspend () -> Long): Job {
        createStateFlow.value = KeyFileUiState.InProgress
        return scope.launch { createStateFlow.value = resultState(block) }
    }

    private fun runOpen(block: suspend () -> Long): Job {
        uiStateFlow.value = KeyFileUiState.InProgress
        return scope.launch { uiStateFlow.value = resultState(block) }
    }

    private suspend fun resultState(block: suspend () -> Long): KeyFileUiState =
        runCatching { block() }.fold(
            { KeyFileUiState.Ready(it) },
            { KeyFileUiState.Error(it.message ?: it.javaClass.simpleName) }
        )

    private fun launchChange(databaseId: Long, block: suspend () -> Unit): Job = scope.launch {
        runCatching { block() }.onFailure { AppLogger.info("[MDBX][change] failure databaseId=$databaseId error=${it.message}") }
        loadHistory(databaseId)
        notifyDatabaseChanged(databaseId)
    }

    private suspend fun loadHistory(databaseId: Long) {
        val cached = preloadedRecords[databaseId]
        snapshotStatusFlow.value = SnapshotStatus.Loaded(databaseId, cached?.first.orEmpty(), cached?.second.orEmpty(), loading = true)
        snapshotStatusFlow.value = runCatching {
            val commits = vaultService.loadCommits(databaseId)
            val snapshots = vaultService.loadSnapshots(databaseId)
            storeDeltasAndSnapshots(databaseId, commits, snapshots)
            SnapshotStatus.Loaded(databaseId, commits, snapshots)
        }.getOrElse { SnapshotStatus.Loaded(databaseId, hasError = true) }
    }

    private suspend fun reloadConflicts(databaseId: Long) {
        conflictStatusFlow.value = runCatching { ConflictStatus.Loaded(databaseId, vaultService.loadConflicts(databaseId)) }
            .getOrElse { ConflictStatus.Failed(it.message ?: it.javaClass.simpleName) }
    }

    private suspend fun preloadDatabaseContents(
        databaseId: Long,
        preloadedDeltas: () -> List<MdbxDeltaCommitRecord>,
        preloadedSnapshots: () -> List<MdbxVaultSnapshotRecord>
    ): MdbxVaultDiagnostics? {
        if (databaseDao.getMdbxById(databaseId) == null) return null
        warmupDatabase(databaseId)
        preloadedRecords[databaseId] = preloadedDeltas().ifEmpty { vaultService.loadCommits(databaseId) } to
            preloadedSnapshots().ifEmpty { vaultService.loadSnapshots(databaseId) }
        return probeDatabase(databaseId)
    }

    private fun storeDeltasAndSnapshots(
        databaseId: Long,
        deltas: List<MdbxDeltaCommitRecord>,
        snapshots: List<MdbxVaultSnapshotRecord>
    ) {
        if (deltas.isNotEmpty() || snapshots.isNotEmpty()) preloadedRecords[databaseId] = deltas to snapshots
    }

    private fun applyPreloadedState(databaseId: Long, diagnostics: MdbxVaultDiagnostics) {
        diagnosticsFlow.update { it + (databaseId to diagnostics) }
        databaseCountsFlow.update { it + (databaseId to diagnostics.entryCount) }
    }

    private fun handleMissingDatabase(databaseId: Long) {
        diagnosticsFlow.update { it - databaseId }
        databaseCountsFlow.update { it - databaseId }
        preloadedRecords.remove(databaseId)
        if (activeDatabaseIdState.value == databaseId) activeDatabaseIdState.value = null
    }

    private fun isDatabaseReferenced(database: LocalMdbxDatabase): Boolean = vaultService.resolveLocalFile(database) != null

    private suspend fun clearDatabaseLocalState(databaseId: Long) {
        vaultService.clearLocalState(databaseId)
        preloadedRecords.remove(databaseId)
    }

    private suspend fun finishImport(databaseId: Long) = notifyDatabaseChanged(databaseId)

    private fun clearSyncState(databaseId: Long) {
        syncingDatabaseIds.update { it - databaseId }
    }

    private suspend fun notifyDatabaseChanged(databaseId: Long) {
        val diagnostics = probeDatabase(databaseId)
        if (diagnostics == null) handleMissingDatabase(databaseId) else applyPreloadedState(databaseId, diagnostics)
    }

    private fun keyFileSelection(uri: Uri, bytes: ByteArray) = MdbxKeyFileSelection(
        uri = uri.toString(),
        name = uri.lastPathSegment ?: uri.toString(),
        fingerprint = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) },
        bytes = bytes
    )

    private companion object {
        const val KEY_FILE_SIZE = 64
    }
}
