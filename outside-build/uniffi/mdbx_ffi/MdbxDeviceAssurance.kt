/*
 * Three-valued enum; declaration order fixes ordinals, UNKNOWN first, TRUSTED_HARDWARE last.
 */
package uniffi.mdbx_ffi

/**
 * Device assurance level.
 */
enum class MdbxDeviceAssurance {
    UNKNOWN,
    STANDARD,
    TRUSTED_HARDWARE
    ;
    companion object
}
