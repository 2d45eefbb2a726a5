/*
 * Suspend callable object that passes a URI and an AegisImporter conversion option to
 * TrashRepository.handleUriAndOption and returns its Result.
 */
package app.monica.content

import android.net.Uri
import app.media.AegisImporter
import app.vault2.TrashRepository

class UriKeySuspendAction(private val viewModel: TrashRepository) {
    suspend operator fun invoke(uri: Uri, option: AegisImporter.ConvertOption): Result<Int> {
        val items = viewModel.handleUriAndOption(uri,option)
        return items
    }
}
