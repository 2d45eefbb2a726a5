package app.filter.state

import android.content.Context
import android.widget.Toast
import app.monica.content.ResourceIds
import mivera.repository.MiveraRepository
import raltatix.ru.monica.data.mivera.MiveraVault

internal class MiveraSyncAction(
    private val repository: MiveraRepository,
    private val vault: MiveraVault,
    private val query: String,
    private val context: Context
) {
    suspend operator fun invoke() {
        // Failure shows a generic sync message. Error shows its own message text. Any other result
        // falls through without a toast.
        when (val result = repository.syncVault(vault.id, query)) {
            is MiveraRepository.SyncResult.Failure -> {
                Toast.makeText(
                    context,
                    context.getString(ResourceIds.syncFailed),
                    Toast.LENGTH_SHORT
                ).show()
            }
            is MiveraRepository.SyncResult.Error -> {
                Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
            }
            else -> Unit
        }
    }
}
