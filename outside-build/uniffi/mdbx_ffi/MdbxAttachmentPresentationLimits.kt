/*
 * Mutable data class grouping attachment limits: three unsigned 64-bit byte counts, plus page size
 * and cursor length as unsigned 32-bit values.
 */
package uniffi.mdbx_ffi

data class MdbxAttachmentPresentationLimits (
    var `maxFileNameBytes`: kotlin.ULong, 
    var `maxMediaTypeBytes`: kotlin.ULong, 
    var `ciphertextEnvelopeAllowanceBytes`: kotlin.ULong, 
    var `maxPageSize`: kotlin.UInt, 
    var `maxCursorBytes`: kotlin.UInt
) {
    companion object
}
