/*
 * Carries a single unsigned 64-bit cap on payload size, counted in bytes.
 */
package uniffi.mdbx_ffi

data class MdbxObjectMetadataDisclosureLimits (
    var `maxPayloadBytes`: kotlin.ULong
) {
    companion object
}
