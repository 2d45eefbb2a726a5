/*
 * Holds five unsigned caps: 32-bit page size, cursor bytes and field count, and 64-bit JSON and
 * field-path bytes.
 */
package uniffi.mdbx_ffi

/**
 * Bounds for conflict-summary pages.
 */
data class MdbxConflictSummaryLimits (
    var `maxPageSize`: kotlin.UInt, 
    var `maxCursorBytes`: kotlin.UInt, 
    var `maxFieldsJsonBytes`: kotlin.ULong, 
    var `maxFieldCount`: kotlin.UInt, 
    var `maxFieldPathBytes`: kotlin.ULong, 
) {
    companion object
}
