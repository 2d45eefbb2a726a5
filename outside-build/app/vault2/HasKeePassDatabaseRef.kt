package app.vault2

internal class HasKeePassDatabaseRef(private val receiver: NoteViewModel) {
    /**
     * Forwards to the view model's check as a standalone suspend call.
     */
    suspend fun hasKeePassDatabase2(id: Long): Boolean = receiver.hasKeePassDatabase(id)
}
