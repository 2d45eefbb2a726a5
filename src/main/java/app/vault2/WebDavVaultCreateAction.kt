/*
 * Creates a new vault file locally, uploads it to a WebDAV server, and records a remote source row
 * and a database row that points at it. The connection is tested and the name is validated before
 * any file is created, so a failure at either step leaves nothing behind. The remote source is
 * inserted first because its generated id becomes the database row's sourceId. The new database id
 * then starts a preload job and is returned to the caller.
 */
package app.vault2

import database.WebDavClient
import database.WebDavClient2
import raltatix.ru.monica.data.Argon2Preset
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.MdbxRemoteSource
import raltatix.ru.monica.data.UnlockMethod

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
        // The normalized targetDir is used both as the upload directory and as the prefix of the
        // stored remote path.
        val targetDir = WebDavClient.normalizeHref(rawServerUrl)
        val client = WebDavClient2(remotePath, serverUrl, username)
        // getOrThrow rethrows the connection failure, which stops the flow before any local or
        // remote work.
        client.testConnection().getOrThrow()
        
        // The trimmed name is used for the check, the file name and the display name; for example,
        // "  Work " becomes "Work".
        val normalizedName = vaultName.trim()
        if (normalizedName.isBlank()) {
            throw IllegalArgumentException("Vault name cannot be empty")
        }
        
        val credentials = manager.buildCredentials(unlockMethod, secret, keyFile)
        // For example, "Work" becomes "Work.mdbx", while "Backup.MDBX" is kept as is because the
        // suffix check ignores case.
        val fileName = if (normalizedName.endsWith(".mdbx", ignoreCase = true)) {
            normalizedName
        } else {
            "$normalizedName.mdbx"
        }
        
        // 1. Create the local vault file
        val mdbxFile = manager.vaultService.createVaultFile(
            databaseName = normalizedName,
            argon2PresetName = argon2Preset.name,
            unlockMethod = unlockMethod,
            credentials = credentials
        )
        
        // 2. Upload to WebDAV
        val directoryForMdbx = targetDir.takeIf { it.isNotBlank() }
        // A blank targetDir became null on the line above; the whole local file is read into
        // memory for upload.
        val fileBytes = mdbxFile.readBytes()
        
        // A null directory is passed as an empty string, so the file is created under the client's
        // base location.
        client.createFile(directoryForMdbx.orEmpty(), fileName, fileBytes)
        
        // Construct the full remote path for database record
        val fullRemotePath = WebDavClient.joinPath(targetDir, fileName)

        val encryptedServerUrl = manager.crypto.encryptData(serverUrl)
        val encryptedUsername = manager.crypto.encryptData(username)
        // Trailing slashes are removed so the stored base URL has one form; for example,
        // "/dav/vaults/ " becomes "/dav/vaults".
        val normalizedRemotePath = remotePath.trim().trimEnd('/')
        val remoteSource = MdbxRemoteSource(
            displayName = normalizedName,
            remotePath = fullRemotePath,
            remoteParentPath = directoryForMdbx,
            baseUrl = normalizedRemotePath,
            usernameEncrypted = encryptedServerUrl,
            passwordEncrypted = encryptedUsername
        )
        // The id returned by the insert links the database record below to this remote source.
        val remoteSourceId = manager.remoteSourceDao.insert(remoteSource)
        
        // 3. Save to Database
        val secretRecord = if (credentials.usesPassword()) {
            secret
        } else {
            null
        }
        // The secret is stored only when the credentials use a password; it is normalized and then
        // encrypted, and stays null otherwise.
        val encryptedSecret = secretRecord?.let {
            manager.crypto.encryptData(manager.normalizeSecret(it))
        }
        // filePath holds the remote location, while the working and cache copies both point at the
        // local file just created. Because that file matches the uploaded bytes, the record starts
        // as offline-available, IN_SYNC and synced now.
        val mdbxDatabase = LocalMdbxDatabase(
            name = normalizedName,
            filePath = fullRemotePath,
            sourceType = "REMOTE_WEBDAV",
            storageLocation = "REMOTE_WEBDAV",
            sourceId = remoteSourceId,
            tigaMode = argon2Preset.name,
            encryptedPassword = encryptedSecret,
            unlockMethod = unlockMethod.storedValue,
            kdfProfile = "pbkdf2-sha256",
            keyFileName = keyFile?.name,
            keyFileUri = keyFile?.uri,
            keyFileFingerprint = keyFile?.fingerprint,
            description = description,
            lastSyncedAt = System.currentTimeMillis(),
            workingCopyPath = mdbxFile.absolutePath,
            cacheCopyPath = mdbxFile.absolutePath,
            isOfflineAvailable = true,
            lastSyncStatus = "IN_SYNC"
        )
        val id = manager.databaseDao.insertMdbxDatabase(mdbxDatabase)
        // Preloading can begin only after the insert has produced the row id.
        manager.startPreloadJob(id)
        return id
    }
}
