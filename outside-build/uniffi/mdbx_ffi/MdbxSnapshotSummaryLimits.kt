/*
 * Groups three unsigned limits: page size, cursor bytes and text bytes.
 */
package uniffi.mdbx_ffi

data class MdbxSnapshotSummaryLimits(
    var maxPageSize: UInt,
    var maxCursorBytes: UInt,
    var maxTextBytes: ULong
) {
    companion object
}
