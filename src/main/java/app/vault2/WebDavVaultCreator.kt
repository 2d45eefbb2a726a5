/*
 * Imports a vault file from a WebDAV server as a new local vault. It checks the connection, reads
 * the remote file and writes it to a fresh local file under the mdbx directory. It reads the
 * preset and unlock method from that copy and writes key info and metadata into it. Then it saves
 * the server credentials, encrypted, as a remote source, and inserts a vault row linked to that
 * source and to the local copy.
 */
package app.vault2

import database.WebDavClient
import database.WebDavClient2
import app.vault.initializeMdbxVaultMeta
import java.io.File
import java.util.UUID
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.MdbxRemoteSource

internal class WebDavVaultCreator(
    private val vaultName: String,
    private val serverUrl: String,
    private val username: String,
    private val password: String,
    private val remotePath: String,
    private val manager: LocalVaultManager,
    private val keyFileName: String?,
    private val keyFileSelection: MdbxKeyFileSelection?,
    private val note: String,
) {
    suspend operator fun invoke(): Long {
        val trimmedName = vaultName.trim()
        // A blank name is rejected before any connection is opened.
        require(trimmedName.isNotEmpty()) { "Vault name cannot be empty" }

        val client = WebDavClient2(serverUrl, username, password)
        // getOrThrow turns a failed connection test into a thrown exception, so nothing is read or
        // written locally after a failure.
        client.testConnection().getOrThrow()

        val bytes = client.readFile(remotePath)
        val mdbxDir = File(manager.context.filesDir, "mdbx")
        // Only a directory that is still absent after mkdirs counts as a failure; an existing one
        // is accepted.
        if (!mdbxDir.mkdirs() && !mdbxDir.exists()) {
            error("Unable to create MDBX directory")
        }
        // Each import gets its own random file name, so repeated imports never overwrite one
        // another.
        val localFile = File(mdbxDir, "remote_${UUID.randomUUID()}.mdbx")
        localFile.writeBytes(bytes)

        manager.vaultService.prepareFile(localFile)
        val preset = manager.vaultService.readArgon2Preset(localFile)
        val unlockMethod = manager.vaultService.readUnlockMethod(localFile)
        // The key info combines the unlock method read from the file with the caller's key file
        // choices, and it is stored before the metadata is initialized with it.
        val keyInfo = manager.buildKeyInfo(unlockMethod, keyFileName, keyFileSelection)
        manager.vaultService.storeKeyInfo(localFile, keyInfo)
        manager.vaultService.initializeMdbxVaultMeta(localFile, keyInfo, preset)

        val normalizedPath = WebDavClient.parentPath(remotePath)
        val encryptedUsername = manager.crypto.encrypt(username)
        val encryptedPassword = manager.crypto.encrypt(password)
        val remoteSource = MdbxRemoteSource(
            displayName = trimmedName,
            remotePath = remotePath,
            remoteParentPath = normalizedPath,
            baseUrl = serverUrl.trim().trimEnd('/'),
            usernameEncrypted = encryptedUsername,
            passwordEncrypted = encryptedPassword,
        )
        // sourceId links the vault row to these credentials, so this insert has to happen first.
        val sourceId = manager.remoteSourceDao.insert(remoteSource)

        // The vault password (keyFileName) is kept only when keyInfo uses one, and then only in
        // encrypted form.
        val vault = LocalMdbxDatabase(
            name = trimmedName,
            filePath = remotePath,
            sourceType = "REMOTE_WEBDAV",
            storageLocation = "REMOTE_WEBDAV",
            sourceId = sourceId,
            tigaMode = preset.name,
            encryptedPassword = keyFileName?.takeIf { keyInfo.usesPassword() }
                ?.let { manager.crypto.encrypt(manager.normalizeSecret(it)) },
            unlockMethod = unlockMethod.storedValue,
            kdfProfile = "pbkdf2-sha256",
            keyFileName = keyFileSelection?.name,
            keyFileUri = keyFileSelection?.uri,
            keyFileFingerprint = keyFileSelection?.fingerprint,
            description = note,
            lastAccessedAt = System.currentTimeMillis(),
            workingCopyPath = localFile.absolutePath,
            cacheCopyPath = localFile.absolutePath,
            isOfflineAvailable = true,
            lastSyncStatus = "IN_SYNC",
        )
        // filePath holds the remote path, while both local path fields point to the same
        // downloaded copy.
        val vaultId = manager.databaseDao.insertMdbxDatabase(vault)
        manager.vaultService.notifyVaultCreated(vaultId)
        manager.completeVaultCreation(vaultId)
        return vaultId
    }
}
