/*
 * Holds four mutable unsigned size caps for an attachment batch.
 */
package uniffi.mdbx_ffi

data class MdbxAttachmentBatchLimits (
    var `maxCommands`: ULong, 
    var `maxPlaintextBytesPerCommand`: ULong, 
    var `maxPlaintextBytes`: ULong, 
    var `chunkSize`: ULong
) {
    
    companion object
}
