/*
 * Saves one document into every selected storage target and links all copies through a shared
 * replica group key. The existing row is updated in the primary target. Each other target reuses a
 * live replica from the same group or gets a new document. Replicas left outside the selection are
 * then deleted. saveTo chooses between create and update and maps each target kind onto its
 * location fields.
 */
package app.vault2

import kotlinx.coroutines.flow.first
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.DocumentData
import raltatix.ru.monica.data.model.StorageTarget
import raltatix.ru.monica.data.model.toStorageTarget
import java.util.UUID

/**
 * The targets may repeat or come in any order, existingItemId is null for a new document, and
 * extra is passed on as the image paths.
 */
class SaveDocumentRoutine(
    private val targets: List<StorageTarget>,
    private val existingItemId: Long?,
    private val viewModel: DocumentViewModel,
    private val title: String,
    private val documentData: DocumentData,
    private val notes: String,
    private val favorite: Boolean,
    private val extra: String,
) {
    suspend fun run() {
        // distinctBy keeps the first target for each stableKey and preserves order, so the first
        // selected target stays first.
        val orderedTargets = targets.distinctBy { it.stableKey }
        // With no target selected, nothing is written and no replica is deleted.
        if (orderedTargets.isEmpty()) return
        val repository = viewModel.itemRepository()
        // An id that finds no row, or finds a row that is not a DOCUMENT, leaves existing null, so
        // new documents are created in every target.
        val existing = existingItemId
            ?.let { id -> repository.getItemById(id) }
            ?.takeIf { it.itemType == EntryType.DOCUMENT }
        val targetKeys = orderedTargets.map { it.stableKey }.toSet()
        // The existing row stays where it is if its target is still selected, and otherwise it
        // moves to the first selected target. Example: existing in C with targets [A, B] gives
        // primary A.
        val primaryTarget = existing?.toStorageTarget()
            ?.takeIf { it.stableKey in targetKeys }
            ?: orderedTargets.first()
        // Every replica written below carries this key, and a blank or missing group id starts a
        // new group.
        val documentKey = existing?.replicaGroupId?.takeIf { it.isNotBlank() }
            ?: UUID.randomUUID().toString()
        // Other live replicas of the existing document, keyed by their storage target
        val existingByKey = if (existing == null) {
            // A new document has a fresh key, so there are no replicas to reuse.
            emptyMap()
        } else {
            // If two replicas share a target, associateBy keeps the last one for that key.
            repository.observeAll().first()
                .asSequence()
                .filter { candidate ->
                    candidate.itemType == EntryType.DOCUMENT &&
                        candidate.replicaGroupId == documentKey &&
                        candidate.id != existing.id &&
                        !candidate.isDeleted
                }
                .associateBy { candidate -> candidate.toStorageTarget().stableKey }
        }

        // The primary target is saved first with the existing row, so this update also rewrites
        // the row's location when it moves.
        saveTo(primaryTarget, existing, documentKey)
        // Each other target updates the replica already there, or creates one if there is none.
        orderedTargets.filter { it.stableKey != primaryTarget.stableKey }.forEach { target ->
            saveTo(target, existingByKey[target.stableKey], documentKey)
        }

        // Replicas in targets that are no longer selected get removed, as do replicas in the
        // primary target when the existing row was moved there
        val staleDocuments = repository.observeAll().first().filter { candidate ->
            candidate.itemType == EntryType.DOCUMENT &&
                candidate.replicaGroupId == documentKey &&
                (existing == null || candidate.id != existing.id) &&
                !candidate.isDeleted &&
                (candidate.toStorageTarget().stableKey !in targetKeys ||
                    (existing != null && existing.toStorageTarget().stableKey != primaryTarget.stableKey &&
                        candidate.toStorageTarget().stableKey == primaryTarget.stableKey))
        }
        // Continuing the example: a replica already in A is deleted because existing moved into A,
        // a replica in C is deleted because C is no longer selected, and the replica in B stays.
        staleDocuments.forEach { staleDocument ->
            repository.deleteItemById(staleDocument.id)
        }
    }

    /**
     * Creates a document when existing is null and otherwise updates that row by id. The title,
     * data, notes, favourite flag, image paths and group key are the same for every target.
     */
    private fun saveTo(
        target: StorageTarget,
        existing: SecureItem?,
        documentKey: String,
    ) {
        // Each branch passes only its target's location: a category for local, database and group
        // path for KeePass, database and folder for Mdbx, vault and folder for Mivera.
        when (target) {
            is StorageTarget.MonicaLocal -> {
                if (existing == null) {
                    viewModel.createDocument(
                        title = title,
                        documentData = documentData,
                        notes = notes,
                        isFavorite = favorite,
                        imagePaths = extra,
                        categoryId = target.categoryId,
                        documentKey = documentKey,
                    )
                } else {
                    viewModel.updateDocument(
                        id = existing.id,
                        title = title,
                        documentData = documentData,
                        notes = notes,
                        isFavorite = favorite,
                        imagePaths = extra,
                        categoryId = target.categoryId,
                        documentKey = documentKey,
                    )
                }
            }
            is StorageTarget.KeePass -> {
                if (existing == null) {
                    viewModel.createDocument(
                        title = title,
                        documentData = documentData,
                        notes = notes,
                        isFavorite = favorite,
                        imagePaths = extra,
                        keepassDatabaseId = target.databaseId,
                        keepassGroupPath = target.groupPath,
                        documentKey = documentKey,
                    )
                } else {
                    viewModel.updateDocument(
                        id = existing.id,
                        title = title,
                        documentData = documentData,
                        notes = notes,
                        isFavorite = favorite,
                        imagePaths = extra,
                        keepassDatabaseId = target.databaseId,
                        keepassGroupPath = target.groupPath,
                        documentKey = documentKey,
                    )
                }
            }
            is StorageTarget.Mdbx -> {
                if (existing == null) {
                    viewModel.createDocument(
                        title = title,
                        documentData = documentData,
                        notes = notes,
                        isFavorite = favorite,
                        imagePaths = extra,
                        mdbxDatabaseId = target.databaseId,
                        mdbxFolderId = target.folderId,
                        documentKey = documentKey,
                    )
                } else {
                    viewModel.updateDocument(
                        id = existing.id,
                        title = title,
                        documentData = documentData,
                        notes = notes,
                        isFavorite = favorite,
                        imagePaths = extra,
                        mdbxDatabaseId = target.databaseId,
                        mdbxFolderId = target.folderId,
                        documentKey = documentKey,
                    )
                }
            }
            is StorageTarget.Mivera -> {
                if (existing == null) {
                    viewModel.createDocument(
                        title = title,
                        documentData = documentData,
                        notes = notes,
                        isFavorite = favorite,
                        imagePaths = extra,
                        miveraVaultId = target.vaultId,
                        miveraFolderId = target.folderId,
                        documentKey = documentKey,
                    )
                } else {
                    viewModel.updateDocument(
                        id = existing.id,
                        title = title,
                        documentData = documentData,
                        notes = notes,
                        isFavorite = favorite,
                        imagePaths = extra,
                        miveraVaultId = target.vaultId,
                        miveraFolderId = target.folderId,
                        documentKey = documentKey,
                    )
                }
            }
        }
    }
}
