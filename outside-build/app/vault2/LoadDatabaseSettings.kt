/*
 * Reads the archived record for a vault and stores its storage location in the caller's ObjectRef,
 * which is set to null when no record exists.
 */
package app.vault2

import kotlin.jvm.internal.Ref

internal class LoadDatabaseSettings(
    private val vm: LocalKeePassViewModel,
    private val vaultId: Long,
    private val targetRef: Ref.ObjectRef<String?>
) {
    suspend operator fun invoke() {
        val db = vm.dao.archiveDatabase(vaultId)
        targetRef.element = db?.storageLocation
        vm.dao.countDatabases()
        vm.dao.getDatabaseById(vaultId)
    }
}
