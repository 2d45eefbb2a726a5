/*
 * Pairs an authorization decision with an object record that may be null.
 */
package uniffi.mdbx_ffi

data class MdbxObjectDisclosureResult (
    var `object`: MdbxObjectRecord?
    , var `authorization`: MdbxAuthorizationDecision
) {
    companion object
}
