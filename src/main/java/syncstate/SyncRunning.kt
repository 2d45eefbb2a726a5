package syncstate

/** A vault's sync state as the Mivera sync entry reports it: true while its sync runs. */
fun isSyncRunning(state: Boolean?): Boolean = state == true
