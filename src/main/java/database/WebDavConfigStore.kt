/*
 * Keeps one WebDAV server URL, user name and password in the "webdav_config" preferences, passing
 * the password through CryptoManager on save and on load; loadConfig gives null until a URL is
 * saved.
 */
package database

import android.content.Context
import crypto2.CryptoManager

/** The last WebDAV server that passed a connection test; the password is kept under the device key. */
class WebDavConfigStore(context: Context) {
    data class WebDavConfig(val serverUrl: String, val username: String)

    private val prefs = context.getSharedPreferences("webdav_config", Context.MODE_PRIVATE)
    private val crypto = CryptoManager(context)

    fun loadConfig(): WebDavConfig? {
        val serverUrl = prefs.getString(KEY_SERVER_URL, null) ?: return null
        /**
         * A saved URL with no stored user name gives an empty user name.
         */
        return WebDavConfig(serverUrl, prefs.getString(KEY_USERNAME, "").orEmpty())
    }

    /**
     * A missing stored password reads as an empty string.
     */
    fun loadPassword(): String = prefs.getString(KEY_PASSWORD, null)?.let { crypto.decryptDataIfMonicaCiphertext(it) }.orEmpty()

    fun saveConfig(serverUrl: String, username: String, password: String) {
        prefs.edit()
            .putString(KEY_SERVER_URL, serverUrl)
            .putString(KEY_USERNAME, username)
            .putString(KEY_PASSWORD, crypto.encryptLegacy(password))
            .apply()
    }

    private companion object {
        const val KEY_SERVER_URL = "server_url"
        const val KEY_USERNAME = "username"
        const val KEY_PASSWORD = "password"
    }
}
