/*
 * Carries a policy outcome together with the reasons, constraints and audit flag that accompany
 * it.
 */
package uniffi.mdbx_ffi

/**
 * Authorization policy decision.
 */
data class MdbxAuthorizationDecision(
    var `outcome`: MdbxAuthorizationOutcome, 
    var `reasons`: List<MdbxAuthorizationReason>, 
    var `constraints`: List<MdbxAuthorizationConstraint>, 
    var `auditRequired`: kotlin.Boolean
) {
    
    companion object
}
