/*
 * Groups fifteen mutable unsigned 64-bit values into one data class, whose generated equals,
 * hashCode, copy and toString cover every field.
 */
package uniffi.mdbx_ffi

data class MdbxVaultDiagnosticsSummary (
    var commitCount: ULong, 
    var tombstoneCount: ULong, 
    var branchCount: ULong, 
    var deviceCount: ULong, 
    var snapshotCount: ULong, 
    var unresolvedConflictCount: ULong, 
    var projectCount: ULong, 
    var deletedProjectCount: ULong, 
    var entryCount: ULong, 
    var deletedEntryCount: ULong, 
    var attachmentCount: ULong, 
    var deletedAttachmentCount: ULong, 
    var externalAttachmentCount: ULong, 
    var originalAttachmentBytes: ULong, 
    var storedAttachmentBytes: ULong
) {
    /**
     * Empty; it gives extension functions a companion receiver.
     */
    companion object
}
