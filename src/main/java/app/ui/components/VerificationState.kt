package app.ui.components

/** What the lock screen does after a biometric match. */
enum class VerificationState { PROCEED, REQUIRE_PASSWORD_REENTRY, LOCKED }
