package app.vault

import raltatix.ru.monica.data.UnlockMethod

/**
 * How a vault file is unlocked, as its vault_meta row records it: the unlock method and the name
 * and fingerprint of the key file, when one is used.
 */
data class CategoryMenuFlags(
    val unlockMethod: UnlockMethod,
    val keyFileName: String? = null,
    val keyFileFingerprint: String? = null
) {
    fun requiresKeyFile(): Boolean =
        unlockMethod == UnlockMethod.KEY_FILE || unlockMethod == UnlockMethod.MASTER_PASSWORD_AND_KEY_FILE

    fun usesPassword(): Boolean = unlockMethod != UnlockMethod.KEY_FILE
}
