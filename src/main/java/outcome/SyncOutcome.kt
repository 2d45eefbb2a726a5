package outcome

/**
 * How one sync of a remote vault ended: merged and uploaded, nothing to do, or failed.
 */
sealed class SyncOutcome {
    data object Uploaded : SyncOutcome()

    data class Skipped(val reason: String) : SyncOutcome()

    data class Failed(val message: String) : SyncOutcome()
}
