/*
 * Compares domains after trimming, dropping trailing dots, lowercasing and IDN-to-ASCII
 * conversion; blank input yields null, which never matches.
 */
package app.passkey

import java.net.IDN
import java.util.Locale

/**
 * 域名规范化与比较。
 */
object DomainNormalizer {

    fun sameDomain(left: String?, right: String?): Boolean {
        val l = normalizeDomain(left)
        val r = normalizeDomain(right)
        return l != null && r != null && l == r
    }

    fun normalizeDomain(domain: String?): String? {
        val raw = domain?.trim().orEmpty().trimEnd('.')
        if (raw.isBlank()) return null
        val lower = raw.lowercase(Locale.ROOT)
        // If IDN conversion rejects the input, the lowercased text is kept.
        return runCatching { IDN.toASCII(lower, IDN.USE_STD3_ASCII_RULES) }.getOrNull() ?: lower
    }
}
