package database

/**
 * A display label paired with its credentials; equality compares both fields.
 */
data class KeePassCredentialCandidate(
    val label: String,
    val credentials: J3.b_2
)
