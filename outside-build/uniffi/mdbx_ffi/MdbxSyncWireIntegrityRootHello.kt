/*
 * Wraps an integrity-root sync hello with a sequence value and nullable inReplyTo.
 */
package uniffi.mdbx_ffi

data class MdbxSyncWireIntegrityRootHello (
    var `sequence`: kotlin.ULong, 
    var `inReplyTo`: kotlin.ULong?, 
    var `hello`: MdbxIntegrityRootSyncHello
) {
    companion object
}
