/*
 * Exposes rememberMiveraOfflineCachedSecret as an untyped two-argument function taking a
 * PasswordEntry then a String; wrong argument types fail the cast.
 */
package app.vault2

import raltatix.ru.monica.data.PasswordEntry

internal class RememberSecretReference(
    private val receiver: PasswordViewModel,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        rememberOfflineSecret(p1 as PasswordEntry, p2 as String)
    }
    fun rememberOfflineSecret(entry: PasswordEntry, secret: String) {
        receiver.rememberMiveraOfflineCachedSecret(entry, secret)
    }
}
