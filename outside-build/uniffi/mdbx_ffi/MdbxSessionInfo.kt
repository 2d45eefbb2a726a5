/*
 * Carries one session's id, unlock method, and its authentication and last-activity times as Long
 * seconds.
 */
package uniffi.mdbx_ffi

data class MdbxSessionInfo (
    var `sessionId`: kotlin.String, 
    var `unlockMethod`: MdbxUnlockMethodType, 
    var `authenticatedAtUnixSecs`: kotlin.Long, 
    var `lastActivityAtUnixSecs`: kotlin.Long
) {
    
    companion object
}
