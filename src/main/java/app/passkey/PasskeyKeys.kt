/*
 * Builds a stable passkey key from a positive database id, or otherwise from its relying-party,
 * credential and user fields.
 */
package app.passkey

import raltatix.ru.monica.data.PasskeyEntry

// Passkey 稳定键定义。

/**
 * 生成通行密钥稳定键。
 */
fun PasskeyEntry.passkeyKey(): String {
    val validId = validIdOrNull()
    if (validId != null) {
        return "passkey:$validId"
    }
    val rpIdKey = rpId ?: "none"
    return "passkey_ref:$rpIdKey:${credentialId}:${userId}:${rpName}:${userName}:${userDisplayName ?: ""}"
}

/**
 * 返回有效的数据库 ID（大于 0），否则返回 null。
 */
fun PasskeyEntry.validIdOrNull(): Long? {
    // Ids of zero or below yield null.
    return id.takeIf { it > 0 }
}
