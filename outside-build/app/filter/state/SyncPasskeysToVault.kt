/*
 * For each passkey that has no Mivera cipher id and is not in REFERENCE mode, PasskeyAssigner
 * assigns it to the given storage target through the repository, and the updated entry is then
 * stored through the passkey view model. If either step fails, the same short toast appears and
 * the loop moves on to the next passkey.
 */
package app.filter.state

import android.content.Context
import android.widget.Toast
import app.monica.content.ResourceIds
import app.ui.PasskeyAssigner
import app.ui.components.StorageTarget2
import app.vault2.PasskeyViewModel
import mivera.repository.MiveraRepository
import raltatix.ru.monica.data.PasskeyEntry

internal class SyncPasskeysToVault(
    private val passkeys: List<PasskeyEntry>,
    private val folder: StorageTarget2,
    private val vault: MiveraRepository,
    private val context: Context,
    private val service: PasskeyViewModel
) {
    suspend operator fun invoke() {
        passkeys.filter { it.miveraCipherId == null && it.passkeyMode != "REFERENCE" }
            .forEach { item ->
                val assigned = PasskeyAssigner.assignFolder(item, folder, vault)
                // fold sends the assigned copy to onSuccess and any assignment error to onFailure,
                // which does not show that error's text.
                assigned.fold(
                    onSuccess = { updated ->
                        val saved = service.updatePasskey(updated)
                        if (saved.isFailure) {
                            Toast.makeText(context, context.getString(ResourceIds.passkeyMoveFailed), Toast.LENGTH_SHORT).show()
                        }
                    },
                    onFailure = {
                        Toast.makeText(context, context.getString(ResourceIds.passkeyMoveFailed), Toast.LENGTH_SHORT).show()
                    }
                )
            }
    }
}
