/*
 * Exposes CryptoManager.encryptData as an untyped one-argument function; non-String arguments fail
 * the cast.
 */
package app.vault2

import crypto2.CryptoManager

internal class EncryptDataReference(
    private val receiver: CryptoManager,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any = encrypt(p1 as String)
    fun encrypt(value: String): String = receiver.encryptData(value)
}
