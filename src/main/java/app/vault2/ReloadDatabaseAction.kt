/*
 * Invokable wrapper returning the view model's reload result for one vault; exceptions from the
 * reload propagate unchanged.
 */
package app.vault2

import app.vault2.LocalKeePassViewModel.SyncResult

internal class ReloadDatabaseAction(
    private val vm: LocalKeePassViewModel,
    private val vaultId: Long
) {
    suspend operator fun invoke(): SyncResult = vm.reloadDatabase(vaultId)
}
