/*
 * Loads a stored entry by id and copies its title, favorite flag and decoded SSH key fields into
 * the screen's Compose states through the package's write helpers. It then replaces the storage
 * target list with the entry's own target and marks that target selected. Once a lookup has run,
 * loadingState ends up true whether or not an entry was found.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.vault.PasswordSyncRepository
import ssh.SshKeyGenerator
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.model.SshKeyDataCodec
import raltatix.ru.monica.data.model.toStorageTarget

internal suspend fun loadSshKeyEntryJob(
    id: Long?,
    repository: PasswordSyncRepository,
    targets: kotlin.collections.MutableList<raltatix.ru.monica.data.model.StorageTarget>,
    entryState: MutableState<PasswordEntry?>,
    labelState: MutableState<String>,
    checkState: MutableState<Boolean>,
    algorithmState: MutableState<String>,
    keySizeState: MutableState<Int>,
    publicKeyState: MutableState<String>,
    privateKeyState: MutableState<String>,
    fingerprintState: MutableState<String>,
    commentState: MutableState<String>,
    selectionState: MutableState<Set<String>>,
    loadingState: MutableState<Boolean>
) {
    // A null or non-positive id means nothing is stored to load, so every state is left untouched,
    // loadingState included.
    if (id == null || id <= 0) return
    val entry = repository.getEntryById(id)
    if (entry == null) {
        writeFlagState(loadingState, true)
        return
    }
    writePasswordEntry(entryState, entry)
    writeLabelState(labelState, entry.title)
    writeCheckFlag(checkState, entry.isFavorite)
    // When decode returns null, all six key fields keep their earlier values.
    SshKeyDataCodec.decode(entry.sshKeyData)?.let { data ->
        writeCommentState(algorithmState, data.algorithm.ifBlank { "ED25519" })
        // A stored size of 1024 that supportedKeySizes() does not list falls back to 3072.
        writeIntState(keySizeState, data.keySize.takeIf { it in SshKeyGenerator.supportedKeySizes() } ?: 3072)
        writeSecretState(publicKeyState, data.publicKeyOpenSsh)
        writeHostState(privateKeyState, data.privateKeyOpenSsh)
        writeUsernameState(fingerprintState, data.fingerprintSha256)
        writePortText(commentState, data.comment)
    }
    // Clearing first leaves exactly one target, the entry's own.
    targets.clear()
    targets.add(entry.toStorageTarget())
    writeSelectionSet(selectionState, setOf(entry.toStorageTarget().stableKey))
    writeFlagState(loadingState, true)
}
