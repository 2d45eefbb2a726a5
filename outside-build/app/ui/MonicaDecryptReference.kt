/*
 * Wraps CryptoManager.decryptDataIfMonicaCiphertext as a (String) -> String value bound to one
 * CryptoManager. invoke delegates to decrypt, which casts the stored receiver back and calls that
 * method.
 */
package app.ui

import crypto2.CryptoManager
import kotlin.jvm.internal.FunctionReferenceImpl

class MonicaDecryptReference(receiver: CryptoManager) : FunctionReferenceImpl(
    1,
    receiver,
    CryptoManager::class.java,
    "decryptDataIfMonicaCiphertext",
    "decryptDataIfMonicaCiphertext(Ljava/lang/String;)Ljava/lang/String;",
    0
), (String) -> String {
    override fun invoke(p1: String): String {
        return decrypt(p1)
    }

    fun decrypt(encryptedValue: String): String {
        return (receiver as CryptoManager).decryptDataIfMonicaCiphertext(encryptedValue)
    }
}
