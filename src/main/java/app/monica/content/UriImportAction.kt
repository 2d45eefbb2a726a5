package app.monica.content

import android.net.Uri
import app.vault2.TrashRepository
import raltatix.ru.monica.data.ImportOptions

/**
 * Imports from a file URI through [TrashRepository] with the given [ImportOptions].
 */
class UriImportAction(
    private val repository: TrashRepository
) {

    /** Runs the repository import and returns its result. */
    suspend operator fun invoke(uri: Uri, options: ImportOptions) =
        repository.importFromUri(uri, options)
}
