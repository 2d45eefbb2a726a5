package app.vault2

internal class KeePassDatabaseCheckRef(private val receiver: NoteViewModel) {
    /**
     * Forwards to the view model's check as a standalone suspend call.
     */
    suspend fun hasKeePassDatabase3(id: Long): Boolean = receiver.hasKeePassDatabase(id)
}
