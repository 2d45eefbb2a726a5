/*
 * Deletes a vault by its database id and name through the manager's vault service.
 */
package app.vault2

class DeleteVaultAction(
    private val manager: LocalVaultManager,
    private val databaseId: Long,
    private val name: String
) {

    suspend operator fun invoke() {
        manager.vaultService.deleteVault(databaseId, name)
    }
}
