package mivera.api

import java.net.URI

/**
 * Turns the server address the user typed into the URLs of its parts (identity, api, events) and
 * names the client header profiles a request can present.
 */
object ServerUrlResolver {

    /**
     * The URLs of one server. identityUrl and apiUrl end with "/", as Retrofit base URLs must.
     */
    data class ServerConfig(
        val baseUrl: String,
        val identityUrl: String,
        val apiUrl: String,
        val eventsUrl: String,
    )

    /**
     * The client a request presents itself as: its name and version headers, the device type and
     * name form fields, and whether a Referer of the server's origin goes with it.
     */
    enum class ClientHeaderProfile(
        val clientName: String,
        val clientVersion: String,
        val deviceType: String,
        val deviceName: String,
        val sendsReferer: Boolean,
    ) {
        DESKTOP("desktop", "2025.9.1", "8", "linux", false),
        WEB("web", "2025.9.1", "9", "chrome", true),
        MOBILE_APP("mobile", "2025.9.1", "0", "android", false),
    }

    /**
     * "vault.example.org" gives https://vault.example.org with /identity/, /api/ and /events/.
     */
    fun resolve(serverUrl: String): ServerConfig {
        val trimmed = serverUrl.trim().trimEnd('/')
        require(trimmed.isNotEmpty()) { "Server URL is empty" }
        val base = if (trimmed.contains("://")) trimmed else "https://$trimmed"
        return ServerConfig(
            baseUrl = base,
            identityUrl = "$base/identity/",
            apiUrl = "$base/api/",
            eventsUrl = "$base/events/",
        )
    }

    fun profileFor(clientId: String): ClientHeaderProfile =
        ClientHeaderProfile.entries.firstOrNull { it.clientName.equals(clientId.trim(), ignoreCase = true) }
            ?: ClientHeaderProfile.DESKTOP

    fun headerProfileName(profile: ClientHeaderProfile): String = profile.name.lowercase()

    fun userAgentVersion(profile: ClientHeaderProfile): String = "${profile.clientName}/${profile.clientVersion}"

    fun isRefererApplied(profile: ClientHeaderProfile, url: String): Boolean =
        profile.sendsReferer && originOf(url) != null

    /**
     * scheme://host[:port] of the URL, or null when it has no host.
     */
    fun originOf(url: String): String? {
        val uri = runCatching { URI(url.trim()) }.getOrNull() ?: return null
        val host = uri.host ?: return null
        return if (uri.port == -1) "${uri.scheme}://$host" else "${uri.scheme}://$host:${uri.port}"
    }
}
