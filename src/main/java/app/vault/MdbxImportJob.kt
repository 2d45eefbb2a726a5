/*
 * Imports an incoming MDBX file into the local vault file and returns counts of what happened. If
 * no local file exists yet, the incoming file is copied over and all counts are zero. Otherwise
 * the incoming schema is checked first. Then, in one transaction on the local file, keys, folders,
 * attachments and trash are merged in bulk, followed by per-record, per-attachment and per-folder
 * merges. Their outcomes are tallied as applied, kept-local or conflict. Vault metadata is
 * finalized after the commit, and the import is recorded once both files are closed.
 */
package app.vault

import java.io.File
import raltatix.ru.monica.data.LocalMdbxDatabase

internal class MdbxImportJob(
    private val owner: MdbxVaultService,
    private val target: File,
    private val source: File,
    private val localDatabase: LocalMdbxDatabase
) {
    suspend operator fun invoke(): ImportState {
        // No local vault yet: take the incoming file over unchanged.
        if (!target.exists()) {
            target.parentFile?.mkdirs()
            source.copyTo(target, overwrite = true)
            // prepareFile is called only on this copy path; the merge path does not call it.
            owner.prepareFile(target)
            return ImportState(0, 0, 0, 0)
        }

        val sourceDb = owner.openDatabase(source)
        return sourceDb.use { src ->
            val missing = owner.missingTables(src)
            // The incoming schema is validated before the local file is opened, so an unsupported
            // file never touches the local vault.
            require(missing.isEmpty()) { "Unsupported incoming MDBX schema, missing tables: ${missing.joinToString()}" }
            owner.checkSchema(src, "incoming MDBX")
            val incoming = owner.openDatabase(target)
            incoming.use { dst ->
                var applied = 0
                var kept = 0
                var conflicts = 0
                var skipped = 0
                dst.beginTransaction()
                try {
                    owner.applyPragmas(dst)
                    owner.ensureSchema(dst)
                    val destinationKey = owner.readKey(dst, localDatabase)
                    // mergeKey sees both databases and the destination key; its result is paired
                    // with destinationKey in every per-row merge below.
                    val sourceKey = owner.mergeKey(dst, src, localDatabase, destinationKey)
                    owner.mergeFolders(dst, src)
                    owner.mergeAttachments(dst, src)
                    // Only mergeTrash yields a count, reported as skipped; the results of
                    // mergeFolders and mergeAttachments are not counted.
                    skipped = owner.mergeTrash(dst, src)
                    owner.sourceRecords(src).forEach { record ->
                        when (owner.mergeRecord(dst, src, record, destinationKey, sourceKey)) {
                            MdbxVaultService.MergeOutcome.Applied -> applied++
                            MdbxVaultService.MergeOutcome.KeptLocal -> kept++
                            MdbxVaultService.MergeOutcome.Conflict -> conflicts++
                        }
                    }
                    owner.attachmentRows(src).forEach { attachment ->
                        when (owner.mergeAttachment(dst, src, attachment, destinationKey, sourceKey)) {
                            MdbxVaultService.MergeOutcome.Applied -> applied++
                            MdbxVaultService.MergeOutcome.KeptLocal -> kept++
                            MdbxVaultService.MergeOutcome.Conflict -> conflicts++
                        }
                    }
                    owner.folderRows(src).forEach { folder ->
                        when (owner.mergeFolder(dst, src, folder, destinationKey, sourceKey)) {
                            MdbxVaultService.MergeOutcome.Applied -> applied++
                            MdbxVaultService.MergeOutcome.KeptLocal -> kept++
                            MdbxVaultService.MergeOutcome.Conflict -> conflicts++
                        }
                    }
                    // An exception in any merge skips this, so endTransaction rolls back every
                    // merge and the exception propagates without counts being returned.
                    dst.setTransactionSuccessful()
                } finally {
                    dst.endTransaction()
                }
                // finalizeVaultMeta runs outside the transaction, after the merges are committed.
                owner.finalizeVaultMeta(dst)
                ImportState(applied, kept, conflicts, skipped)
            }
        }.also {
            owner.recordImport(localDatabase, target)
        }
    }
}
