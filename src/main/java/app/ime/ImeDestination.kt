package app.ime

/**
 * What the keyboard's panel area shows: the keys, or one of the vault panes.
 */
enum class ImeDestination {
    KEYBOARD,
    PASSWORDS,
    AUTHENTICATORS,
    DOCUMENTS,
    GENERATOR
}
