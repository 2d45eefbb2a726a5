/*
 * Holds a selected key file and a 12-character fingerprint prefix.
 */
package app.vault2

data class MdbxKeyFileSelection(
    val uri: String?,
    val name: String,
    val fingerprint: String,
    val bytes: ByteArray
) {
    val shortFingerprint: String
        get() = fingerprint.take(12)
}
