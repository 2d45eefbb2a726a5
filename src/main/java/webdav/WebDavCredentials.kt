/*
 * Holds the username and password that WebDavClientFactory gives each client.
 */
package webdav

data class WebDavCredentials(
    val username: String,
    val password: String
)
