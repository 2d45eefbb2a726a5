package mivera.api

/**
 * Per-login settings of the HTTP client.
 */
data class ClientOptions(
    val httpLogger: HttpLogger? = null,
)
