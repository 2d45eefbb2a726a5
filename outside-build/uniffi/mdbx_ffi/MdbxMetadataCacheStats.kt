/*
 * A snapshot of metadata cache counters: hits, misses, entries, retained bytes and the byte limit.
 */
package uniffi.mdbx_ffi

data class MdbxMetadataCacheStats (
    var `hits`: kotlin.ULong, 
    var `misses`: kotlin.ULong, 
    var `entries`: kotlin.ULong, 
    var `retainedBytes`: kotlin.ULong, 
    var `byteLimit`: kotlin.ULong
) {
    
    companion object
}
