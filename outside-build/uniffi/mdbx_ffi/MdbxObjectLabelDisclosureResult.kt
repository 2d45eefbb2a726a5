/*
 * Pairs a label record, which may be null, with a project authorization decision.
 */
package uniffi.mdbx_ffi

data class MdbxObjectLabelDisclosureResult (
    var `label`: MdbxObjectLabelRecord?, 
    var `projectAuthorization`: MdbxScopedAuthorizationDecision
) {
    companion object
}
