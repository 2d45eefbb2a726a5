/*
 * Builds a WebDavSardine client with the given username and password set.
 */
package webdav

import com.github.sardine.Sardine

object WebDavClientFactory {
    fun create(credentials: WebDavCredentials): Sardine =
        WebDavSardine().apply { setCredentials(credentials.username, credentials.password) }
}
