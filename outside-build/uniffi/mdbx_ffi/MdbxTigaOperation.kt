/*
 * Enumerates nineteen operations covering secret access, export, snapshots, unlock, policy and
 * recovery changes, key epochs, audit and retention, purging, background access, sync and
 * migration.
 */
package uniffi.mdbx_ffi

enum class MdbxTigaOperation {
    
    REVEAL_SECRET,
    COPY_SECRET,
    EXPORT_DATA,
    PRINT_DATA,
    DECRYPT_ATTACHMENT,
    CREATE_SNAPSHOT,
    RESTORE_SNAPSHOT,
    CHANGE_UNLOCK_METHODS,
    CHANGE_SECURITY_POLICY,
    CHANGE_RECOVERY_METHODS,
    ROTATE_KEY_EPOCH,
    DELETE_AUDIT_RECORDS,
    MANAGE_DELETED_OBJECT_RETENTION,
    MANAGE_SNAPSHOT_RETENTION,
    PURGE_DELETED_OBJECT,
    BACKGROUND_ACCESS,
    SYNC_CIPHERTEXT,
    CREATE_PLAINTEXT_CACHE,
    MIGRATE_PAYLOAD;
    companion object
}
