package app.vault2

import raltatix.ru.monica.data.PasswordEntry

/**
 * Untyped adapter over loadMiveraOfflineCachedSecret. The argument must be a PasswordEntry, and
 * the result may be null.
 */
internal class OfflineSecretReference(
    private val receiver: PasswordViewModel,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = loadOfflineSecret(p1 as PasswordEntry)
    fun loadOfflineSecret(value: PasswordEntry): String? = receiver.loadMiveraOfflineCachedSecret(value)
}
