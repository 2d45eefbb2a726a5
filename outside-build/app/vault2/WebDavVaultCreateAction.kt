package app.vault2

import database.WebDavClient
import database.WebDavClient2
import raltatix.ru.monica.data.Argon2Preset
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.MdbxRemoteSource
import raltatix.ru.monica.data.UnlockMethod

/**
 * Creates an encrypted vault file locally, uploads it over WebDAV, then records both the remote
 * source and the vault. Returns the stored vault id.
 */
class WebDavVaultCreateAction(
    private val rawServerUrl: String,
    private val remotePath: String,
    private val serverUrl: String,
    private val username: String,
    private val vaultName: String,
    private val manager: LocalVaultManager,
    private val unlockMethod: UnlockMethod,
    private val secret: String,
    private val keyFile: MdbxKeyFileSelection?,
    private val argon2Preset: Argon2Preset,
    private val description: String
) {

    suspend operator fun invoke(): Long {
        val targetDir = WebDavClient.normalizePath(rawServerUrl)
        val client = WebDavClient2(remotePath, serverUrl, username)
        // A failed base-directory check throws here, before any vault file is created or uploaded.
        client.ensureBaseDirectory().getOrThrow()
        
        val normalizedName = vaultName.trim()
        if (normalizedName.isBlank()) {
            throw IllegalArgumentException("Vault name cannot be empty")
        }
        
        val credentials = manager.buildCredentials(unlockMethod, secret, keyFile)
        // Adds the extension only when it is missing, so "Work" becomes "Work.mdbx" while
        // "work.MDBX" is kept as typed.
        val fileName = if (normalizedName.endsWith(".mdbx", ignoreCase = true)) {
            normalizedName
        } else {
            "$normalizedName.mdbx"
        }
        
        // 1. Create the local vault file
        val mdbxFile = manager.mdbxVaultService.createVaultFile(
            databaseName = normalizedName,
            argon2PresetName = argon2Preset.name,
            unlockMethod = unlockMethod,
            credentials = credentials
        )
        
        // 2. Upload to WebDAV
        val directoryForMdbx = targetDir.takeIf { it.isNotBlank() }
        val fileBytes = mdbxFile.readBytes()
        
        // A blank target directory is passed as null.
        client.uploadFileInDirectory(directoryForMdbx, fileName, fileBytes)
        
        // Construct the full remote path for database record
        val fullRemotePath = WebDavClient.combinePaths(targetDir, fileName)

        // The server URL and username are stored only in encrypted form.
        val encryptedServerUrl = manager.cryptoManager.encryptData(serverUrl)
        val encryptedUsername = manager.cryptoManager.encryptData(username)
        // For example, " /dav/ " becomes "/dav".
        val normalizedRemotePath = remotePath.trim().trimEnd('/')
        val remoteSource = MdbxRemoteSource(
            displayName = normalizedName,
            remoteFilePath = fullRemotePath,
            remoteDirectory = directoryForMdbx,
            remoteRootPath = normalizedRemotePath,
            serverUrl = encryptedServerUrl,
            username = encryptedUsername
        )
        // Inserted before the vault record so that record can carry this source id.
        val remoteSourceId = manager.remoteSourceDao.insertRemoteSource(remoteSource)
        
        // 3. Save to Database
        val secretRecord = if (credentials.usesKeyFile()) {
            secret
        } else {
            null
        }
        val encryptedSecret = secretRecord?.let {
            manager.cryptoManager.encryptData(manager.normalizeSecret(it))
        }
        val mdbxDatabase = LocalMdbxDatabase(
            databaseName = normalizedName,
            sourceFilePath = fullRemotePath,
            importLocation = "REMOTE_WEBDAV",
            remoteProvider = "REMOTE_WEBDAV",
            remoteSourceId = remoteSourceId,
            argon2PresetName = argon2Preset.name,
            encryptedPassword = encryptedSecret,
            credentialType = unlockMethod.storedValue,
            keyDerivation = "pbkdf2-sha256",
            keyfileName = keyFile?.name,
            keyfileOriginalUri = keyFile?.uri,
            keyfileFingerprint = keyFile?.fingerprint,
            description = description,
            lastSyncedAt = System.currentTimeMillis(),
            localCacheFilePath = mdbxFile.absolutePath,
            preloadedFilePath = mdbxFile.absolutePath,
            preloadEnabled = true,
            syncState = "IN_SYNC"
        )
        val id = manager.databaseDao.updateMdbxDatabase(mdbxDatabase)
        // Preloading starts with the id just returned, after the record has been saved.
        manager.startPreloadJob(id)
        return id
    }
}
