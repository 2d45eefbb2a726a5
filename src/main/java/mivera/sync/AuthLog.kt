package mivera.sync

import android.util.Log
import java.security.MessageDigest
import java.util.UUID

/**
 * Log helpers of the login flows. Nothing secret is logged: emails only hashed or masked, bodies
 * cut short.
 */
private const val TAG = "MiveraAuthService"

internal fun newAttemptId(): String = UUID.randomUUID().toString().substring(0, 8)

internal fun logAttempt(phase: String, attemptId: String, event: String, detail: String, apiUrl: String? = null) {
    val where = apiUrl?.let { ", api=$it" } ?: ""
    Log.i(TAG, "[$phase][$attemptId] $event: $detail$where")
}

internal fun hashForLog(value: String): String =
    MessageDigest.getInstance("SHA-256").digest(value.trim().lowercase().toByteArray()).toHex().take(12)

/**
 * "alice@example.org" gives "a***@example.org".
 */
internal fun maskEmail(email: String): String {
    val at = email.indexOf('@')
    if (at <= 0) return "***"
    return "${email[0]}***${email.substring(at)}"
}

internal fun emailDomain(email: String): String = email.substringAfter('@', "-")

internal fun truncateBody(body: String?, max: Int): String = when {
    body == null -> "-"
    body.length <= max -> body
    else -> body.take(max) + "…"
}

/**
 * "official" for the public Mivera vault, "self_hosted" for any other server.
 */
internal fun serverClassFor(url: String): String {
    val host = runCatching { java.net.URI(url.trim()).host }.getOrNull()?.lowercase() ?: return "unknown"
    return if (host == "mivera.com" || host.endsWith(".mivera.com")) "official" else "self_hosted"
}

/**
 * A 400 from connect/token whose text tells of a failed connection behind the server rather than
 * of the credentials.
 */
internal fun looksLikeTokenNetworkFailure(body: String?): Boolean {
    val text = body?.lowercase() ?: return false
    return listOf("network", "timeout", "timed out", "connection").any { text.contains(it) }
}
