package app.vault2

/**
 * Sync outcomes: idle, an error with a message, or blocked for an empty vault.
 */
sealed class SyncResult {
    object Idle : SyncResult()
    data class Error(val message: String) : SyncResult()
    data class EmptyVaultBlocked(val reason: String) : SyncResult()
}
