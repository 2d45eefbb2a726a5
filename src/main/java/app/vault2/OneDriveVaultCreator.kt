/*
 * Imports a vault file kept on OneDrive as a new local vault. It downloads the file through the
 * account session and writes it to a fresh file in the app's mdbx directory. It reads the preset
 * and unlock method from that file, then writes key info and metadata back into it. Finally it
 * stores an encrypted remote source and a vault row that points at both the remote path and the
 * local copy.
 */
package app.vault2

import database.OneDriveUploader
import database.WebDavClient
import app.vault.initializeMdbxVaultMeta
import java.io.File
import java.util.UUID
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.MdbxRemoteSource

internal class OneDriveVaultCreator(
    private val vaultName: String,
    private val manager: LocalVaultManager,
    private val accountId: String,
    private val remoteFile: String,
    private val keyFileName: String?,
    private val keyFileSelection: MdbxKeyFileSelection?,
    private val note: String,
) {
    suspend operator fun invoke(): Long {
        val trimmedName = vaultName.trim()
        // A blank or whitespace-only name fails here with IllegalArgumentException, before any
        // network access.
        require(trimmedName.isNotEmpty()) { "Vault name cannot be empty" }

        val repository = OneDriveUploader(manager.context)
        repository.fetchAccountSession(accountId)
        val bytes = repository.download(accountId, remoteFile)

        val mdbxDir = File(manager.context.filesDir, "mdbx")
        // mkdirs returns false both on failure and when the directory already exists, so the
        // exists check tells these apart; the error is thrown only if the directory is still
        // missing.
        if (!mdbxDir.mkdirs() && !mdbxDir.exists()) {
            error("Unable to create MDBX directory")
        }
        // The random UUID gives each import its own local file, so importing the same remote file
        // twice gives two separate copies.
        val localFile = File(mdbxDir, "onedrive_${UUID.randomUUID()}.mdbx")
        localFile.writeBytes(bytes)

        manager.vaultService.prepareFile(localFile)
        // The preset and unlock method come from the downloaded file itself; only keyFileName and
        // keyFileSelection come from the caller.
        val preset = manager.vaultService.readArgon2Preset(localFile)
        val unlockMethod = manager.vaultService.readUnlockMethod(localFile)
        val keyInfo = manager.buildKeyInfo(unlockMethod, keyFileName, keyFileSelection)
        manager.vaultService.storeKeyInfo(localFile, keyInfo)
        manager.vaultService.initializeMdbxVaultMeta(localFile, keyInfo, preset)

        val driveLocator = WebDavClient.parentPath(remoteFile)
        // The account id and the session's access token go into the remote source only in
        // encrypted form, as its username and password fields.
        val encryptedDriveId = manager.crypto.encrypt(accountId)
        val uploader = OneDriveUploader(manager.context)
        val session = uploader.fetchAccountSession(accountId)
        // A null token throws here, before anything is inserted.
        val accessToken = session.accessToken ?: error("OneDrive access token unavailable")
        val encryptedToken = manager.crypto.encrypt(accessToken)
        // baseUrl stays null here, while the WebDAV path stores the server URL.
        val remoteSource = MdbxRemoteSource(
            displayName = trimmedName,
            remotePath = remoteFile,
            remoteParentPath = driveLocator,
            baseUrl = null,
            usernameEncrypted = encryptedDriveId,
            passwordEncrypted = encryptedToken,
        )
        // The generated id becomes the vault row's sourceId, so this insert must come before
        // insertMdbxDatabase.
        val sourceId = manager.remoteSourceDao.insert(remoteSource)

        // The vault password (keyFileName) is kept only when keyInfo uses one, and then only in
        // encrypted form.
        val vault = LocalMdbxDatabase(
            name = trimmedName,
            filePath = remoteFile,
            sourceType = "REMOTE_WEBDAV",
            storageLocation = "REMOTE_ONEDRIVE",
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
        // The row keeps the remote path in filePath and the single local copy in both
        // workingCopyPath and cacheCopyPath; it starts as offline-available and IN_SYNC, matching
        // the copy just downloaded.
        val vaultId = manager.databaseDao.insertMdbxDatabase(vault)
        // Notification and completion need the new row's id, so they run only after the insert.
        manager.vaultService.notifyVaultCreated(vaultId)
        manager.completeVaultCreation(vaultId)
        return vaultId
    }
}
