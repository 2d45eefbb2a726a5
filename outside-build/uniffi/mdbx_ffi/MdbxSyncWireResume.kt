/*
 * Carries the session id and both sequence counters between resume and restoreResume.
 */
package uniffi.mdbx_ffi

data class MdbxSyncWireResume (
    var `sessionId`: kotlin.String, 
    var `nextOutboundSequence`: kotlin.ULong, 
    var `nextInboundSequence`: kotlin.ULong
) {
    companion object
}
