/*
 * Wraps a sync hello with a sequence value and nullable inReplyTo.
 */
package uniffi.mdbx_ffi

data class MdbxSyncWireHello (
    var `sequence`: kotlin.ULong, 
    var `inReplyTo`: kotlin.ULong?, 
    var `hello`: MdbxSyncHello
) {
    companion object
}
