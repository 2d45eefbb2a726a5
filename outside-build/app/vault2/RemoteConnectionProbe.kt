/*
 * Checks that a WebDAV server is reachable by building a client and making sure its base directory
 * exists.
 */
package app.vault2

import database.WebDavClient2

class RemoteConnectionProbe(
    private val serverUrl: String,
    private val username: String,
    private val password: String
) {

    suspend operator fun invoke(): Result<Unit> {
        val client = WebDavClient2(serverUrl, username, password)
        return client.ensureBaseDirectory()
    }
}
