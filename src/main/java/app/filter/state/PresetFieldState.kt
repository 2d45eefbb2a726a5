package app.filter.state

/** The kind of entry a vault row shows: the secure item types by their EntryType names, and passkeys. */
enum class PresetFieldState {
    PASSWORD,
    TOTP,
    BANK_CARD,
    DOCUMENT,
    BILLING_ADDRESS,
    PAYMENT_ACCOUNT,
    NOTE,
    PASSKEY
}
