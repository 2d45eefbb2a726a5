/*
 * Holds an extension id and an unsigned profile version alongside eight lists of string ids, all
 * as var fields; data-class equality compares the lists element by element.
 */
package uniffi.mdbx_ffi

/**
 * Projection of an extension profile.
 */
data class MdbxExtensionProfile (
    var `extensionId`: kotlin.String, 
    var `profileVersion`: kotlin.UInt, 
    var `collectionTypeIds`: List<kotlin.String>, 
    var `objectTypeIds`: List<kotlin.String>, 
    var `relationKindIds`: List<kotlin.String>, 
    var `capabilityIds`: List<kotlin.String>, 
    var `optionalIndexIds`: List<kotlin.String>, 
    var `importAdapterIds`: List<kotlin.String>, 
    var `exportAdapterIds`: List<kotlin.String>, 
    var `presentationHintIds`: List<kotlin.String>, 
) {
    companion object
}
