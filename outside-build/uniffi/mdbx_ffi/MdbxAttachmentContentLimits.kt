/*
 * Mutable data class holding two unsigned 64-bit attachment content limits.
 */
package uniffi.mdbx_ffi

data class MdbxAttachmentContentLimits (
    var `chunkSize`: kotlin.ULong, 
    var `maxPlaintextBytes`: kotlin.ULong
) {
    companion object
}
