/*
 * Creates one folder in an MDBX vault file inside a single database transaction, then syncs the
 * local copy. Within the transaction it reads the vault key, commits a new folder object and
 * refreshes indexes. It then looks up the parent's path and rejects a name already used by a live
 * sibling. Finally it inserts the folder row, an operation entry and a first object version, all
 * sharing one commit id. An exception before setTransactionSuccessful makes endTransaction roll
 * everything back, so no partial folder is stored.
 */
package app.vault

import java.io.File
import java.util.UUID
import raltatix.ru.monica.data.LocalMdbxDatabase

internal class CreateMdbxFolderJob(
    private val owner: MdbxVaultService,
    private val file: File,
    private val localDatabase: LocalMdbxDatabase,
    private val parentId: String?,
    private val name: String
) {
    suspend operator fun invoke(): CategoryRecord {
        var record: CategoryRecord? = null
        owner.openDatabase(file).use { db ->
            db.beginTransaction()
            try {
                owner.applyPragmas(db)
                owner.ensureSchema(db)
                val key = owner.readKey(db, localDatabase)
                // A null or blank parentId places the folder under the folder whose id is "root".
                val parent = parentId?.takeIf { it.isNotBlank() } ?: "root"
                val folderId = UUID.randomUUID().toString()
                // This commit id is reused by the folder row, the operation entry and the version
                // row below.
                val createCommit = owner.commitObject(db, "folder", folderId, key)
                owner.refreshIndexes(db, key)
                // Only a parent that is not marked deleted counts; a missing one throws and rolls
                // back the commit made above.
                val parentPath = owner.queryPathKey(
                    db,
                    "SELECT path_key FROM folders WHERE folder_id = ? AND deleted = 0 LIMIT 1",
                    arrayOf(parent)
                ) ?: throw IllegalArgumentException("Parent MDBX folder not found: $parent")
                // Names are stored encrypted, so each live sibling's name is decrypted with the
                // vault key and compared ignoring case; the loop stops at the first match.
                val duplicate = db.rawQuery(
                    """
                    SELECT name_ct
                    FROM folders
                    WHERE parent_folder_id = ? AND deleted = 0
                    """.trimIndent(),
                    arrayOf(parent)
                ).use { cursor ->
                    var found = false
                    while (cursor.moveToNext()) {
                        if (owner.decryptName(cursor.getBlob(0), key).equals(name, ignoreCase = true)) {
                            found = true
                            break
                        }
                    }
                    found
                }
                // require throws IllegalArgumentException before the insert, so the transaction is
                // rolled back.
                require(!duplicate) { "MDBX 文件夹已存在: $name" }
                val now = owner.currentTimestamp()
                // Children of "/" get "/<id>", while others append, so parent path "/a" with id
                // "b" gives "/a/b" and a root child never starts with "//".
                val path = if (parentPath == "/") "/$folderId" else "$parentPath/$folderId"
                val encryptedName = owner.encryptName(name, key)
                // The object_clock literal '1' matches objectClock = 1 in the returned record.
                db.execSQL(
                    """
                    INSERT INTO folders (
                        folder_id, parent_folder_id, name_ct, path_key, object_clock, head_commit_id,
                        deleted, created_at, updated_at, created_by_device_id, updated_by_device_id
                    ) VALUES (?, ?, ?, ?, '1', ?, 0, ?, ?, ?, ?)
                    """.trimIndent(),
                    arrayOf(
                        folderId,
                        parent,
                        encryptedName,
                        path,
                        createCommit,
                        now,
                        now,
                        owner.deviceId(),
                        owner.deviceId()
                    )
                )
                owner.appendOperation(db, "folder", folderId, parent, name, "folder", createCommit, false)
                db.execSQL(
                    """
                    INSERT INTO object_versions (
                        object_type, object_id, commit_id, project_id, entry_type,
                        title_ct, payload_ct, deleted, created_at, created_by_device_id
                    ) VALUES ('folder', ?, ?, NULL, NULL, ?, NULL, 0, ?, ?)
                    """.trimIndent(),
                    arrayOf(folderId, createCommit, encryptedName, now, owner.deviceId())
                )
                record = CategoryRecord(
                    id = folderId,
                    parentId = parent,
                    name = name,
                    pathKey = path,
                    objectClock = 1
                )
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        // Runs only after the database is closed by use and only if no step above threw.
        owner.syncLocalCopy(localDatabase, file)
        return record ?: throw IllegalStateException("Failed to create MDBX folder")
    }
}
