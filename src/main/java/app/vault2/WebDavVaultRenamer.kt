package app.vault2

internal class WebDavVaultRenamer(
    private val manager: LocalVaultManager,
    private val databaseId: Long,
    private val name: String,
) {
    /**
     * Forwards the stored id and new name to the vault service's rename.
     */
    suspend operator fun invoke() = manager.vaultService.renameVault(databaseId, name)
}
