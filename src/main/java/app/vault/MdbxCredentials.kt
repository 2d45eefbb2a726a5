package app.vault

import raltatix.ru.monica.data.UnlockMethod

/**
 * What a new vault key is derived from: the password (for the password methods) and the key
 * file's bytes (for the key file methods).
 */
class MdbxCredentials(
    val unlockMethod: UnlockMethod,
    val secret: String?,
    val keyFile: ByteArray?,
    val keyFileName: String? = null,
    val keyFileFingerprint: String? = null
) {
    fun usesKeyFile(): Boolean = keyInfo().requiresKeyFile()

    fun usesPassword(): Boolean = keyInfo().usesPassword()

    fun keyInfo(): CategoryMenuFlags = CategoryMenuFlags(unlockMethod, keyFileName, keyFileFingerprint)
}
