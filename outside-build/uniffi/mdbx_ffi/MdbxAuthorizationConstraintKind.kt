package uniffi.mdbx_ffi

enum class MdbxAuthorizationConstraintKind {
    
    /**
     * Clear copied material after `seconds`.
     */
    CLEAR_CLIPBOARD_AFTER_SECONDS,
    /**
     * Exclude copied material from clipboard history.
     */
    EXCLUDE_CLIPBOARD_HISTORY,
    /**
     * Request screen-capture protection for the operation.
     */
    PREVENT_SCREEN_CAPTURE,
    /**
     * Do not persist plaintext.
     */
    NO_PLAINTEXT_PERSISTENCE,
    /**
     * Use secure handling for any plaintext temporary file.
     */
    USE_SECURE_TEMPORARY_FILES;
    /**
     * The empty companion lets extension functions hang off the enum type itself, callable as
     * `MdbxAuthorizationConstraintKind.name(...)`.
     */
    companion object
}
