/*
 * Suspend callable object that passes a URI to TrashRepository.handleUriFour and returns its
 * Result.
 */
package app.monica.content

import android.net.Uri
import app.vault2.TrashRepository

class UriSuspendActionFive(private val viewModel: TrashRepository) {
    suspend operator fun invoke(uri: Uri): Result<Int> {
        return viewModel.handleUriFour(uri)
    }
}
