/*
 * Suspend callable object that passes a URI to TrashRepository.handleUriThree and returns its
 * Result unchanged.
 */
package app.monica.content

import android.net.Uri
import app.vault2.TrashRepository

class UriSuspendActionThree(private val viewModel: TrashRepository){
    suspend operator fun invoke(uri: Uri): Result<Int> {
        val owasp = viewModel.handleUriThree(uri)
        return owasp
    }
}
