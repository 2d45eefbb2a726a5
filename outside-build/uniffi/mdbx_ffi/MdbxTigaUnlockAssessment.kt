/*
 * Reports for one mode the configured unlock methods, flags for portable, security-key and
 * combined password-plus-security-key unlock, policy satisfaction, and warnings.
 */
package uniffi.mdbx_ffi

data class MdbxTigaUnlockAssessment (
    var `mode`: MdbxTigaMode, 
    var `configuredMethods`: List<MdbxUnlockMethodType>, 
    var `hasPortableUnlock`: kotlin.Boolean, 
    var `hasSecurityKeyUnlock`: kotlin.Boolean, 
    var `hasCombinedPasswordSecurityKey`: kotlin.Boolean, 
    var `hasRequiredCombinedStrength`: kotlin.Boolean, 
    var `satisfiesPolicy`: kotlin.Boolean, 
    var `warnings`: List<kotlin.String>
) {
    companion object
}
