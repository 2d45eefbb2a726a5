/*
 * Single-field mutable record holding an unsigned 64-bit byte limit for payloads.
 */
package uniffi.mdbx_ffi

data class MdbxObjectDisclosureLimits (
    var `maxPayloadBytes`: kotlin.ULong
) {
    companion object
}
