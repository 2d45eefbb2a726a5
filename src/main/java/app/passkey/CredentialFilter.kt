/*
 * Filters passkey candidates against a request's allowed credential ids, comparing through a
 * caller-supplied normalizer, and decides whether a stored passkey can finish authentication.
 */
package app.passkey

import raltatix.ru.monica.data.PasskeyEntry

/**
 * 凭证过滤工具。
 */
object CredentialFilter {

    /**
     * 按 allowed credential ids 过滤候选项。
     */
    fun filterByAllowedIds(
        candidates: List<PasskeyEntry>,
        allowedCredentialIds: Set<String>,
        normalizer: (String?) -> String?
    ): List<PasskeyEntry> {
        // An empty allow-list means no restriction, so every candidate passes unchanged.
        if (allowedCredentialIds.isEmpty()) return candidates
        return candidates.filter { candidate ->
            val normalized = normalizer(candidate.credentialId) ?: return@filter false
            normalized in allowedCredentialIds
        }
    }

    /**
     * 判断通行密钥是否可用于最终认证：引用型条目或私钥为空时不可用。
     */
    fun isUsable(passkey: PasskeyEntry): Boolean {
        if (passkey.passkeyMode == "REFERENCE") {
            return false
        }
        return passkey.privateKeyAlias.isNotBlank()
    }
}
