/*
 * Asks the password view model to create a folder from the id, name and parent, and shows a short
 * error toast if the reported result failed.
 */
package app.filter.state

import android.content.Context
import android.widget.Toast
import app.monica.content.ResourceIds
import app.vault2.PasswordViewModel

internal class FolderUpdateAction(
    private val viewModel: PasswordViewModel,
    private val id: Long,
    private val name: String,
    private val parent: String?,
    private val context: Context
) {
    suspend operator fun invoke() {
        // A null parent is sent as "root".
        viewModel.createMdbxFolder(id, name, parent ?: "root") { result ->
            showResultToast(context, result)
        }
    }

    private fun showResultToast(context: Context, result: Result<*>) {
        // Success shows nothing, and an error with no message fills the format with an empty
        // string.
        result.exceptionOrNull()?.let { error ->
            Toast.makeText(
                context,
                context.getString(ResourceIds.errorWithMessage, error.message ?: ""),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
