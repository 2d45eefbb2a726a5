/*
 * Suspend callable object that passes a URI to TrashRepository.handleUri and returns its Result
 * unchanged.
 */
package app.monica.content

import android.net.Uri
import app.vault2.TrashRepository

class UriSuspendActionOne(private val viewModel: TrashRepository) {
    suspend operator fun invoke(uri: Uri): Result<Int> {
        val count = viewModel.handleUri(uri)
        return count
    }
}
