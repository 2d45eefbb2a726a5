package uniffi.mdbx_ffi

/**
 * Outcome of an authorization decision.
 */
enum class MdbxAuthorizationOutcome {
    
    /**
     * Reordering these entries changes their ordinal values and the result of compareTo.
     */
    ALLOW,
    ALLOW_WITH_CONSTRAINTS,
    REQUIRE_FRESH_AUTHENTICATION,
    REQUIRE_ADDITIONAL_FACTOR,
    DENY;
    companion object
}
