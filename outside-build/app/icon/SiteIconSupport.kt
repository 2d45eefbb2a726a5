/*
 * Matches a saved entry's website, username and password text against the visible icon category
 * keys, and loads either the matched icon or an uploaded icon file as a Compose bitmap.
 * rememberAutoMatchedSimpleIcon runs findMatchingIconKey on a background dispatcher, then passes
 * the key to rememberSimpleIconBitmap, which asks SimpleIconCache for the variant matching the
 * dark-theme setting. buildCandidateKeys produces keys in priority order: host labels first, then
 * username words, then password words. The first candidate that CategoryMenuFlags reports as
 * visible wins. Each composable keys its remembered state and its effect on the same inputs, so a
 * changed input starts from a fresh null result.
 */
package app.icon

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Scheme is lowercased, or null when URI parsing fails or yields none; host is lowercased, or
 * empty when unavailable.
 */
private data class ParsedWebsite(
    val scheme: String?,
    val host: String
)

/**
 * buildCandidateKeys also treats a null scheme as web.
 */
private val webSchemes = setOf("http", "https")
private val ignoredSubdomains = setOf("www", "", "mobile", "login", "auth", "account", "accounts", "secure", "", "api", "app", "store", "", "net", "org", "", "", "dev", "android")
private val genericLabels = setOf("", "net", "org", "", "", "dev", "app", "android")
private val multiPartSuffixes = setOf(
    "", "", "", "", "", "", "", "", "", ""
)
/**
 * An alias is inserted right after its source key, so it is tried immediately after that key.
 */
private val domainAliases = mapOf(
    "steampowered" to "steam",
    "steamcommunity" to "steam",
    "office365" to "office",
    "live" to "microsoft",
    "" to "twitter"
)
private val stripPattern = Regex("")
private val separatorPattern = Regex("")

@Composable
fun rememberAutoMatchedSimpleIcon(
    website: String,
    username: String? = null,
    password: String? = null,
    iconSize: Long,
    enabled: Boolean = true
): AutoMatchedSimpleIcon {
    val context = androidx.compose.ui.platform.LocalContext.current
    /**
     * isLookupComplete starts true when disabled, so callers never wait on a lookup that will not
     * run.
     */
    var autoMatchedIconKey by remember(website, username, password, enabled) { mutableStateOf<String?>(null) }
    var isLookupComplete by remember(website, username, password, enabled) { mutableStateOf(!enabled) }

    LaunchedEffect(website, username, password, enabled) {
        // Nothing to match, so the result is settled as no icon without leaving the main context.
        if (!enabled || (website.isBlank() && username.isNullOrBlank() && password.isNullOrBlank())) {
            autoMatchedIconKey = null
            isLookupComplete = true
            return@LaunchedEffect
        }

        // Marked pending before the dispatcher switch; a change in any key cancels this effect, so
        // an outdated lookup never writes its result.
        isLookupComplete = false
        autoMatchedIconKey = withContext(Dispatchers.Default) {
            findMatchingIconKey(context, website, username, password)
        }
        isLookupComplete = true
    }

    /**
     * Bitmap loading runs only for a nonblank key, so a failed match never queries the cache.
     */
    val icon = rememberSimpleIconBitmap(autoMatchedIconKey, iconSize, enabled = enabled && !autoMatchedIconKey.isNullOrBlank())
    return AutoMatchedSimpleIcon(
        autoMatchedIconKey,
        icon,
        isLookupComplete
    )
}

@Composable
fun rememberSimpleIconBitmap(
    iconKey: String?,
    iconSize: Long,
    enabled: Boolean = true
): ImageBitmap? {
    val context = androidx.compose.ui.platform.LocalContext.current
    val isDarkMode = isSystemInDarkTheme()
    // Keying on isDarkMode makes a theme change clear the bitmap and reload the other variant.
    var icon by remember(iconKey, isDarkMode, enabled) { mutableStateOf<ImageBitmap?>(null) }

    LaunchedEffect(iconKey, isDarkMode, enabled) {
        if (!enabled) {
            icon = null
            return@LaunchedEffect
        }
        if (iconKey.isNullOrBlank()) {
            icon = null
            return@LaunchedEffect
        }
        icon = SimpleIconCache.getIcon(context, iconKey, isDarkMode)
    }

    return icon
}

@Composable
fun rememberUploadedPasswordIcon(fileName: String?): ImageBitmap? {
    val context = androidx.compose.ui.platform.LocalContext.current
    var icon by remember(fileName) { mutableStateOf<ImageBitmap?>(null) }

    LaunchedEffect(fileName) {
        if (fileName.isNullOrBlank()) {
            icon = null
            return@LaunchedEffect
        }

        // Yields null when IconFiles cannot resolve the name or when BitmapFactory cannot decode
        // the file.
        icon = withContext(Dispatchers.IO) {
            val file = IconFiles.getFile(context, fileName) ?: return@withContext null
            BitmapFactory.decodeFile(file.absolutePath)?.let { it.asImageBitmap() }
        }
    }

    return icon
}

fun findMatchingIconKey(
    context: Context,
    website: String,
    username: String?,
    password: String?
): String? {
    if (website.isBlank() && username.isNullOrBlank() && password.isNullOrBlank()) return null

    // Only visible categories can match; with none visible there is no result.
    val visibleKeys = CategoryMenuFlags.getVisibleCategories(context)
    if (visibleKeys.isEmpty()) return null

    val candidates = buildCandidateKeys(website, username, password)
    // Candidates are in insertion order, so earlier sources, such as the host, take priority over
    // username and password words.
    candidates.firstOrNull { it in visibleKeys }?.let { return it }

    return null
}

private fun buildCandidateKeys(
    website: String,
    username: String?,
    password: String?
): List<String> {
    // A linked set keeps the first insertion position and silently drops later duplicates.
    val candidates = linkedSetOf<String>()
    val parsed = parseSchemeAndHost(website)
    val normalizedHost = parsed.host
    val isWebUrl = parsed.scheme == null || parsed.scheme in webSchemes

    if (normalizedHost.isNotBlank()) {
        val strippedHost = normalizedHost.removePrefix("")
        val hostParts = strippedHost.split(*charArrayOf()).filter { it.isNotBlank() }
        if (isWebUrl) {
            // Web hosts add the registrable label, then all labels joined, then each non-final,
            // non-ignored label; the final label is never added by the loop.
            addCandidate(candidates, pickRegistrableLabel(strippedHost))
            addCandidate(candidates, hostParts.joinToString(""))
            hostParts.forEachIndexed { index, part ->
                if (index < hostParts.lastIndex && part !in ignoredSubdomains) {
                    addCandidate(candidates, part)
                }
            }
        } else {
            // Other schemes add every non-ignored label, including the last, and then the
            // second-to-last or sole label even if it is ignored.
            hostParts.forEach { part ->
                if (part !in ignoredSubdomains) {
                    addCandidate(candidates, part)
                }
            }
            if (hostParts.size >= 2) {
                addCandidate(candidates, hostParts[hostParts.size - 2])
            } else if (hostParts.size == 1) {
                addCandidate(candidates, hostParts.first())
            }
        }
    }

    username
        ?.takeIf { it.isNotBlank() }
        ?.let { rawUsername ->
            val normalizedUsername = rawUsername.lowercase()
            // Separators become spaces so the name can be split into words; words longer than one
            // character that are not ignored are added, then the whole name with spaces removed.
            val cleanedUsername = separatorPattern.replace(normalizedUsername, " ")
            cleanedUsername
                .split(*charArrayOf())
                .filter { it.isNotBlank() }
                .filter { it.isCandidateWord() }
                .forEach { addCandidate(candidates, it) }
            addCandidate(candidates, cleanedUsername.replace(" ", ""))
        }

    password
        ?.takeIf { it.isNotBlank() }
        ?.let { rawTitle ->
            val normalizedTitle = rawTitle.lowercase()
            // Password words are filtered only by genericLabels, not by ignoredSubdomains or
            // length.
            normalizedTitle
                .split(*charArrayOf())
                .filter { it.isNotBlank() }
                .filter { it.isSignificantLabel() }
                .forEach { addCandidate(candidates, it) }
        }

    return candidates.toList()
}

/**
 * Blank input, and input that becomes blank after normalizeKey, adds nothing and also no alias.
 */
private fun addCandidate(candidates: LinkedHashSet<String>, value: String?) {
    if (value.isNullOrBlank()) return
    val normalized = normalizeKey(value)
    if (normalized.isBlank()) return
    candidates.add(normalized)
    domainAliases[normalized]?.let(candidates::add)
}

private fun String.isSignificantLabel(): Boolean = isNotBlank() && this !in genericLabels

private fun String.isCandidateWord(): Boolean =
    isNotBlank() &&
        length > 1 &&
        this !in ignoredSubdomains

// Picks the label in front of the suffix, looking one label further when the last two form a known suffix
private fun pickRegistrableLabel(host: String): String {
    val hostParts = host.split(*charArrayOf()).filter { it.isNotBlank() }
    if (hostParts.isEmpty()) return ""
    // A single label has no suffix in front of it, so it is returned as is.
    if (hostParts.size == 1) return hostParts.first()

    val lastTwo = hostParts.takeLast(2).joinToString(".")
    // Three labels are needed to step past a two-part suffix; with two labels, such as ["a","b"],
    // index 0 is returned whether or not they form a suffix.
    return if (lastTwo in multiPartSuffixes && hostParts.size >= 3) {
        hostParts[hostParts.size - 3]
    } else {
        hostParts[hostParts.size - 2]
    }
}

private fun normalizeKey(value: String): String =
    value.trim().lowercase().replace(stripPattern, "")

/**
 * Unlike normalizeKey, this only removes spaces and applies no strip pattern.
 */
fun normalizeForMatch(value: String): String =
    value.trim().lowercase().replace(" ", "")

private fun parseSchemeAndHost(rawWebsite: String): ParsedWebsite {
    val normalizedInput = rawWebsite.trim()
    if (normalizedInput.isBlank()) {
        return ParsedWebsite(scheme = null, host = "")
    }

    val candidateInput = if (normalizedInput.contains("://")) {
        normalizedInput
    } else {
        "https://$normalizedInput"
    }

    // Malformed input makes the URI null, which gives a null scheme and an empty host instead of
    // an exception.
    val uri = runCatching { URI(candidateInput) }.getOrNull()
    return ParsedWebsite(
        scheme = uri?.scheme?.trim()?.lowercase(),
        host = uri?.host.orEmpty().trim().lowercase()
    )
}
