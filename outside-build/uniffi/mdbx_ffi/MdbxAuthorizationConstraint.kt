/*
 * Holds one constraint kind plus optional seconds, the delay the clipboard-clearing kind uses.
 */
package uniffi.mdbx_ffi

data class MdbxAuthorizationConstraint(
    var `kind`: MdbxAuthorizationConstraintKind, 
    var `seconds`: kotlin.UInt?
) {
    
    companion object
}
