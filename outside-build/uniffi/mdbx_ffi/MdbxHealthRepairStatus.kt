/*
 * Names the three possible outcomes of a health repair.
 */
package uniffi.mdbx_ffi

enum class MdbxHealthRepairStatus {
    APPLIED,
    CANCELLED,
    NO_CHANGES;
    companion object
}
