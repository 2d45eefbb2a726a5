/*
 * Calls MiveraRepository.createFolder with the id and query, and if the returned Result failed,
 * shows a short toast with the error message.
 */
package app.filter.state

import android.content.Context
import android.widget.Toast
import app.monica.content.ResourceIds
import mivera.repository.MiveraRepository

internal class ExportErrorAction(
    private val repository: MiveraRepository,
    private val id: Long,
    private val query: String,
    private val context: Context
) {
    suspend operator fun invoke() {
        // A null error message is formatted as an empty string, and success shows nothing.
        repository.createFolder(id, query).exceptionOrNull()?.let { error ->
            Toast.makeText(
                context,
                context.getString(ResourceIds.errorWithMessage, error.message ?: ""),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
