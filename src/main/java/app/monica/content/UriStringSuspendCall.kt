/*
 * Suspend callable object that passes a URI and a string to TrashRepository.handleUriText and
 * returns its Result.
 */
package app.monica.content

import android.net.Uri
import app.vault2.TrashRepository

class UriStringSuspendCall(private val viewModel: TrashRepository){
    suspend operator fun invoke(uri: Uri, uriString: String): Result<Int> {
        val items = viewModel.handleUriText(uri, uriString)
        return items
    }
}
