package app.domain

import android.net.Uri
import java.net.IDN
import java.util.Locale

/**
 * Holds one snapshot for the whole process, so a store for any package replaces the entry for
 * every other package.
 */
object DomainCache {

    data class Snapshot(
        val packageName: String,
        val domain: String,
        val updatedAt: Long,
    )

    /**
     * Reads in getCachedDomain are not synchronized, so volatile is what makes the latest store
     * visible to them.
     */
    @Volatile
    private var snapshot: Snapshot? = null

    private fun normalizeDomain(rawUrlOrDomain: String): String? {
        val text = rawUrlOrDomain.trim()

        if (text.isBlank())
            return null

        // Extract host when the caller passes a full URL.
        val hostOrDomain: String = runCatching {

            val uri = Uri.parse(text)
            val host = uri.host
            if (!host.isNullOrBlank())
                return@runCatching host

            // If the scheme separator exists but parsing produced no host, treat it as invalid.
            if (text.contains("://"))
                return@runCatching null

            // If the scheme is missing, try parsing as a host-like value.
            Uri.parse("https://$text").host
        }.getOrNull() ?: return null

        // A trailing root dot is dropped, so "example.com." and "example.com" produce the same
        // entry.
        val normalizedHost = hostOrDomain.trim().trimEnd('.')

        // IDN.toASCII throws on invalid (unassigned) Unicode code points.
        val punycode = runCatching { IDN.toASCII(normalizedHost) }.getOrNull() ?: return null

        // Locale.ROOT keeps lowercasing independent of the device locale.
        return punycode.lowercase(Locale.ROOT).ifBlank { null }
    }

    fun getCachedDomain(
        packageName: String,
        maxAgeMs: Long = 60_000L,
    ): String? {

        // Read the field once so the checks and the return all use the same snapshot.
        val snapshot = snapshot ?: return null

        if (!snapshot.packageName.equals(packageName.trim(), ignoreCase = true))
            return null

        // An entry exactly maxAgeMs old (60,000 ms by default) is still returned.
        if (System.currentTimeMillis() - snapshot.updatedAt > maxAgeMs)
            return null

        return snapshot.domain
    }

    @Synchronized
    fun store(packageName: String, rawUrlOrDomain: String) {

        val pkg = packageName.trim()

        // Input that cannot be normalized leaves the previous snapshot in place.
        val domain = normalizeDomain(rawUrlOrDomain) ?: return

        // Only the most recent entry is kept.
        snapshot = Snapshot(
            packageName = pkg,
            domain = domain,
            updatedAt = System.currentTimeMillis(),
        )
    }
}
