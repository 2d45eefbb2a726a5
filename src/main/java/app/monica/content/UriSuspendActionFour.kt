/*
 * Suspend callable object that passes a URI to TrashRepository.launchDocumentImport and returns
 * its Result unchanged.
 */
package app.monica.content

import android.net.Uri
import app.vault2.TrashRepository

class UriSuspendActionFour(private val viewModel: TrashRepository){
    suspend operator fun invoke(uri: Uri): Result<Int> {
        val count = viewModel.launchDocumentImport(uri)
        return count
    }
}
