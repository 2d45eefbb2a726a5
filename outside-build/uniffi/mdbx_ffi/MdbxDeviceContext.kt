package uniffi.mdbx_ffi

/**
 * Local device posture: assurance level and which secure facilities are available.
 */
data class MdbxDeviceContext (
    var `assurance`: MdbxDeviceAssurance, 
    var `secureClipboardAvailable`: kotlin.Boolean, 
    var `screenCaptureProtectionAvailable`: kotlin.Boolean, 
    var `secureTempFilesAvailable`: kotlin.Boolean, 
) {
    /**
     * Empty companion lets extensions target MdbxDeviceContext.Companion.
     */
    companion object
}
