/*
 * Lists reasons a decision can cite, covering session state, authentication strength, device
 * protections, disabled operations and policy changes.
 */
package uniffi.mdbx_ffi

enum class MdbxAuthorizationReason {
    
    SESSION_MISSING,
    SESSION_EXPIRED,
    AUTHENTICATION_STALE,
    INSUFFICIENT_AUTHENTICATION_FACTORS,
    SECURITY_KEY_REQUIRED,
    DEVICE_ASSURANCE_INSUFFICIENT,
    SECURE_CLIPBOARD_UNAVAILABLE,
    SCREEN_CAPTURE_PROTECTION_UNAVAILABLE,
    OPERATION_DISABLED,
    POLICY_WEAKENING_NOT_AUTHORIZED,
    POLICY_EXCEPTION_INVALID;
    companion object
}
