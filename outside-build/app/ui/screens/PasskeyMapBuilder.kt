package app.ui.screens

import app.passkey.PasskeyKeys
import raltatix.ru.monica.data.PasskeyEntry

class PasskeyMapBuilder(private val entries: List<PasskeyEntry>) {
    /**
     * If two entries share a key, the last one's availability wins.
     */
    fun build(): Map<Any, Any?> = entries.associate { PasskeyKeys.passkeyKey(it) to isPasskeyAvailable(it) }
}
