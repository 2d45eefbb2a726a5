/*
 * Exposes CryptoManager.encryptData as an untyped one-argument function named encryptValue;
 * non-String arguments fail the cast.
 */
package app.vault2

import crypto2.CryptoManager

internal class EncryptValueReference(
    private val receiver: CryptoManager,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any = encryptValue(p1 as String)
    fun encryptValue(value: String): String = receiver.encryptData(value)
}
