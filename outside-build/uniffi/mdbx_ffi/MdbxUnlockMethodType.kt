/*
 * Enumerates four unlock methods; the empty companion object can host extension functions.
 */
package uniffi.mdbx_ffi

enum class MdbxUnlockMethodType {
    PIN,
    PASSWORD,
    SECURITY_KEY,
    PASSWORD_SECURITY_KEY;

    companion object
}
