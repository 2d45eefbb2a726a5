/*
 * Maps each passkey's key to what isPasskeyAvailable returns for it; with duplicate keys the last
 * entry wins.
 */
package app.ui.screens

import app.passkey.passkeyKey
import raltatix.ru.monica.data.PasskeyEntry

class PasskeyMapBuilder(private val entries: List<PasskeyEntry>) {
    fun build(): Map<Any, Any?> = entries.associate { it.passkeyKey() to isPasskeyAvailable(it) }
}
