package uniffi.mdbx_ffi

/**
 * Authorization decision for a single Tiga scope.
 */
data class MdbxScopedAuthorizationDecision (
    var `scope`: MdbxTigaScope, 
    var `decision`: MdbxAuthorizationDecision
) {
    /**
     * Empty companion gives extension functions a receiver reachable by type name.
     */
    companion object
}
