/*
 * Forwards a KeePass-database existence check by id to the view model passed at construction.
 */
package app.vault2

internal class HasKeePassDatabaseRef {
    private lateinit var receiver: NoteViewModel
    private lateinit var viewModel: DocumentViewModel

    constructor(receiver: NoteViewModel) {
        this.receiver = receiver
    }

    constructor(viewModel: DocumentViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Works only on instances built from a NoteViewModel, because otherwise this lateinit field is
     * unset and throws.
     */
    suspend fun hasKeePassDatabase2(id: Long): Boolean = receiver.hasKeePassDatabase(id)

    suspend fun hasKeePassDatabase(databaseId: Long) = viewModel.hasKeePassDatabase(databaseId)
}
