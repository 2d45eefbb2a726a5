/*
 * Holds the native library's self-description as a mutable data class: runtime and build identity,
 * the storage format with its readable and writable formats and schema version, and FFI naming
 * down to the Android shared object.
 */
package uniffi.mdbx_ffi

/**
 * Runtime, storage-format and FFI metadata of the native library.
 */
data class MdbxRuntimeManifest (
    var `profile`: kotlin.String, 
    var `runtimeName`: kotlin.String, 
    var `runtimeVersion`: kotlin.String, 
    var `implementationVersion`: kotlin.String, 
    var `buildProfile`: kotlin.String, 
    var `storageFormat`: kotlin.String, 
    var `currentSchemaVersion`: kotlin.UInt, 
    var `readableStorageFormats`: List<kotlin.String>, 
    var `writableStorageFormat`: kotlin.String, 
    var `ffiAbiProfile`: kotlin.String, 
    var `ffiNamespace`: kotlin.String, 
    var `nativeLibraryName`: kotlin.String, 
    var `androidSharedObjectName`: kotlin.String, 
    var `compatibilityProfile`: kotlin.String
) {
    /**
     * The companion is empty, yet it still lets extension functions be declared on
     * MdbxRuntimeManifest.Companion.
     */
    companion object
}
