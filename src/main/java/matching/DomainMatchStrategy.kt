package matching

import android.content.Context
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import raltatix.ru.monica.R

/**
 * How a stored website is compared with the web domain of a form.
 */
enum class DomainMatchStrategy {
    BASE_DOMAIN,
    FULL_DOMAIN;

    /** 0 for the same host, 1 for the same base domain under [BASE_DOMAIN], null for no match. */
    fun distance(website: String, webDomain: String): Int? {
        val entryHost = hostOf(website) ?: return null
        val requestHost = hostOf(webDomain) ?: return null
        if (entryHost == requestHost) return 0
        return if (this == BASE_DOMAIN && baseDomain(entryHost) == baseDomain(requestHost)) 1 else null
    }

    fun getDisplayName(context: Context): String =
        context.getString(if (this == BASE_DOMAIN) R.string.domain_match_base_domain else R.string.domain_match_full_domain)

    companion object {
        fun hostOf(value: String): String? = value.trim().lowercase()
            .let { if ("://" in it) it.substringAfter("://") else it }
            .substringBefore('/').substringBefore('?').substringBefore(':')
            .removePrefix("www.")
            .takeIf { it.isNotBlank() }

        /** The registrable domain by the public suffix list; an IP address or a public suffix stands for itself. */
        fun baseDomain(host: String): String = "http://$host".toHttpUrlOrNull()?.topPrivateDomain() ?: host
    }
}
