/*
 * Suspend callable object that passes a URI and a string to TrashRepository.handleUriTextTwo and
 * returns its Result unchanged.
 */
package app.monica.content

import android.net.Uri
import app.vault2.TrashRepository

class UriStringSuspendActionTwo(private val viewModel: TrashRepository) {
    suspend operator fun invoke(uri: Uri, uriString: String): Result<Int> {
        val win = viewModel.handleUriTextTwo(uri, uriString)
        return win
    }
}
