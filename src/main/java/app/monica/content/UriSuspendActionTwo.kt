/*
 * Suspend callable object that passes a URI to TrashRepository.handleUriTwo and returns its Result
 * unchanged.
 */
package app.monica.content

import android.net.Uri
import app.vault2.TrashRepository

class UriSuspendActionTwo(private val viewModel: TrashRepository){
    suspend operator fun invoke(uri: Uri): Result<Int> {
        val freeOTP = viewModel.handleUriTwo(uri)
        return freeOTP
    }
}
