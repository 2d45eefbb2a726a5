/*
 * Declares every operation a vault handle offers as one Kotlin interface with no state of its own,
 * so all data, sessions and transactions live in whatever implements it. Calls return typed
 * records and pages, and several form chains through shared types: a checkpoint, plan or token
 * returned by one call is the argument of a later compare, verify, apply or execute call. Many
 * operations come in families that add a leading branchId, a nullable limits object or a nullable
 * device context to a base signature. Listing calls come in two styles: whole lists, and pages
 * taken with a page size and a nullable cursor.
 */
package uniffi.mdbx_ffi

/**
 * None of the members has a default body, so an implementation must supply every one. Methods
 * declared without a return type return Unit, so for those calls an exception is the only way to
 * report failure.
 */
interface MdbxVaultInterface {
    
    /**
     * Takes the same blobId and ownerId pair as releaseExternalBlobLease and returns Unit, so the
     * caller gets no record back describing what was aborted.
     */
    fun `abortExternalBlobTransfer`(`blobId`: kotlin.String, `ownerId`: kotlin.String)
    
    /**
     * Acquire and renew have identical parameters and the same lease return type. The caller
     * supplies the current time as nowUnixSecs instead of the vault reading a clock. Both values
     * are signed Longs, so any range check on them lies with the implementation.
     */
    fun `acquireExternalBlobLease`(`blobId`: kotlin.String, `ownerId`: kotlin.String, `nowUnixSecs`: kotlin.Long, `ttlSecs`: kotlin.Long): MdbxExternalBlobLease
    
    fun `activeSessionInfo`(): MdbxSessionInfo
    
    /**
     * Takes a planToken string plus a decisions list, while planHealthRepair takes no arguments
     * and returns an MdbxHealthRepairPlan, so planning comes first. An empty decisions list is
     * allowed by the type.
     */
    fun `applyHealthRepair`(`planToken`: kotlin.String, `operationId`: kotlin.String, `decisions`: List<MdbxHealthRepairDecision>): MdbxHealthRepairApplyResult
    
    /**
     * expectedBase and expectedResume use the same types that exportIncrementalSyncSegment takes
     * as base and resume. incrementalSyncCheckpoint returns that checkpoint type as nullable, so
     * its result, including null, can be passed here unchanged.
     */
    fun `applyIncrementalSyncSegment`(`source`: kotlin.String, `expectedBase`: MdbxIncrementalSyncCheckpoint?, `expectedResume`: MdbxIncrementalSyncResume?): MdbxIncrementalSyncApplyResult
    
    /**
     * Pairs with exportManualSyncBundle. Both address the bundle only by a String: source here,
     * destination there.
     */
    fun `applyManualSyncBundle`(`source`: kotlin.String): MdbxManualSyncApplyResult
    
    fun `assessTigaUnlockPolicy`(): MdbxTigaUnlockAssessment
    
    fun `assignObjectLabel`(`objectId`: kotlin.String, `labelId`: kotlin.String): MdbxObjectLabelAssignmentRecord
    
    /**
     * Returns a decision value rather than Unit, so a refusal can come back as data instead of an
     * exception. The device context may be null.
     */
    fun `authorizeTigaOperation`(`scope`: MdbxTigaScope, `operation`: MdbxTigaOperation, `device`: MdbxDeviceContext?): MdbxAuthorizationDecision
    
    /**
     * Both arguments have the type returned by createIntegrityRootCheckpoint. The order of
     * previous and candidate matters, because swapping them puts each checkpoint in the other
     * role.
     */
    fun `compareIntegrityRootCheckpoints`(`previous`: MdbxAuthenticatedStateRootCheckpoint, `candidate`: MdbxAuthenticatedStateRootCheckpoint): MdbxIntegrityRootCheckpointRelation
    
    /**
     * This method and createAttachmentWithExternalContent have identical signatures, so only the
     * choice of method selects between them. The whole content arrives as one ByteArray, which on
     * the JVM holds at most Int.MAX_VALUE bytes. A null limits value is allowed.
     */
    fun `createAttachmentWithContent`(`operationId`: kotlin.String, `request`: MdbxAttachmentCreateRequest, `content`: kotlin.ByteArray, `limits`: MdbxAttachmentContentLimits?): MdbxAttachmentWriteResult
    
    fun `createAttachmentWithExternalContent`(`operationId`: kotlin.String, `request`: MdbxAttachmentCreateRequest, `content`: kotlin.ByteArray, `limits`: MdbxAttachmentContentLimits?): MdbxAttachmentWriteResult
    
    /**
     * retentionEligibleAt is a String, unlike the Long Unix seconds used for leases. The same
     * String form is used for now in evaluateTombstonePurgeEligibility and for purgeEligibleAt in
     * scheduleTombstonePurge.
     */
    fun `createAutomaticSnapshot`(`retentionEligibleAt`: kotlin.String, `device`: MdbxDeviceContext?): MdbxSnapshotSummary
    
    fun `createBackup`(`destination`: kotlin.String): MdbxBackupInfo
    
    /**
     * Returns bare bytes, and verifyContentManifest takes a ByteArray token. The interface gives
     * those bytes no structure, so the caller can only store the array and pass it back.
     */
    fun `createContentManifest`(): kotlin.ByteArray
    
    /**
     * Entries are keyed by projectId and a free-form entryType String. The JSON payload here
     * carries no schema version, unlike createObject.
     */
    fun `createEntry`(`projectId`: kotlin.String, `entryType`: kotlin.String, `title`: kotlin.String, `payloadJson`: kotlin.String): EntryRecord
    
    fun `createIncrementalSyncBootstrap`(`destination`: kotlin.String): MdbxIncrementalSyncBootstrapInfo
    
    /**
     * The returned checkpoint is the input type of compareIntegrityRootCheckpoints and
     * verifyIntegrityRootCheckpoint.
     */
    fun `createIntegrityRootCheckpoint`(): MdbxAuthenticatedStateRootCheckpoint
    
    fun `createManualSnapshot`(`displayName`: kotlin.String, `device`: MdbxDeviceContext?): MdbxManagedSnapshotSummary
    
    /**
     * payloadSchemaVersion is a UInt, so it cannot be negative. createPayloadMigrationPlan takes
     * the same kind of number as its source and target versions.
     */
    fun `createObject`(`collectionId`: kotlin.String, `objectTypeId`: kotlin.String, `title`: kotlin.String, `payloadJson`: kotlin.String, `payloadSchemaVersion`: kotlin.UInt): MdbxObjectRecord
    
    fun `createObjectLabel`(`collectionId`: kotlin.String, `name`: kotlin.String, `payloadJson`: kotlin.String, `payloadSchemaVersion`: kotlin.UInt): MdbxObjectLabelRecord
    
    fun `createObjectRelation`(`sourceObjectId`: kotlin.String, `targetObjectId`: kotlin.String, `relationKind`: kotlin.String, `payloadJson`: kotlin.String, `payloadSchemaVersion`: kotlin.UInt): MdbxObjectRelationRecord
    
    /**
     * maxItems is a UInt, and a branchId is required. The returned plan is the first argument of
     * executePayloadMigration, together with a list of MdbxPayloadMigrationOutput values.
     */
    fun `createPayloadMigrationPlan`(`collectionId`: kotlin.String, `objectTypeId`: kotlin.String, `sourceSchemaVersion`: kotlin.UInt, `targetSchemaVersion`: kotlin.UInt, `maxItems`: kotlin.UInt, `branchId`: kotlin.String): MdbxPayloadMigrationPlan
    
    fun `createPayloadMigrationPlanWithDeviceContext`(`collectionId`: kotlin.String, `objectTypeId`: kotlin.String, `sourceSchemaVersion`: kotlin.UInt, `targetSchemaVersion`: kotlin.UInt, `maxItems`: kotlin.UInt, `branchId`: kotlin.String, `device`: MdbxDeviceContext?): MdbxPayloadMigrationPlan
    
    fun `createProject`(`title`: kotlin.String): ProjectRecord
    
    /**
     * Follows the same pattern as the content manifest: the anchor is a bare ByteArray, and
     * verifyRollbackAnchor takes it back as its token.
     */
    fun `createRollbackAnchor`(): kotlin.ByteArray
    
    /**
     * Returns Unit. Unlike deleteSnapshot, it takes no device context and gives no result record.
     */
    fun `deleteAttachment`(`attachmentId`: kotlin.String)
    
    fun `deleteEntry`(`projectId`: kotlin.String, `entryId`: kotlin.String)
    
    fun `deleteObjectLabel`(`labelId`: kotlin.String)
    
    fun `deleteObjectRelation`(`relationId`: kotlin.String)
    
    /**
     * Returns a result record and accepts an optional device context, unlike the other delete
     * calls, which return Unit.
     */
    fun `deleteSnapshot`(`snapshotId`: kotlin.String, `device`: MdbxDeviceContext?): MdbxSnapshotDeleteResult
    
    fun `diagnosticsSummary`(): MdbxVaultDiagnosticsSummary
    
    fun `enableIntegrityRoot`(): MdbxIntegrityRootStatus
    
    /**
     * now is passed in by the caller as a String, so the result depends on the time the caller
     * supplies.
     */
    fun `evaluateTombstonePurgeEligibility`(`tombstoneId`: kotlin.String, `now`: kotlin.String): MdbxTombstonePurgeEligibility
    
    fun `executeAttachmentBatch`(`operationId`: kotlin.String, `commands`: List<MdbxAttachmentBatchCommand>): MdbxAttachmentBatchResult
    
    fun `executeAttachmentBatchWithLimits`(`operationId`: kotlin.String, `commands`: List<MdbxAttachmentBatchCommand>, `limits`: MdbxAttachmentBatchLimits?): MdbxAttachmentBatchResult
    
    /**
     * Adds an attachmentCommands list to the plain write operation. The four composite variants
     * differ only by a leading branchId and a trailing nullable limits value.
     */
    fun `executeCompositeWriteOperation`(`operationId`: kotlin.String, `operationKind`: kotlin.String, `commands`: List<MdbxWriteCommand>, `attachmentCommands`: List<MdbxAttachmentBatchCommand>): MdbxCompositeWriteOperationResult
    
    fun `executeCompositeWriteOperationOnBranch`(`branchId`: kotlin.String, `operationId`: kotlin.String, `operationKind`: kotlin.String, `commands`: List<MdbxWriteCommand>, `attachmentCommands`: List<MdbxAttachmentBatchCommand>): MdbxCompositeWriteOperationResult
    
    fun `executeCompositeWriteOperationOnBranchWithLimits`(`branchId`: kotlin.String, `operationId`: kotlin.String, `operationKind`: kotlin.String, `commands`: List<MdbxWriteCommand>, `attachmentCommands`: List<MdbxAttachmentBatchCommand>, `limits`: MdbxCompositeWriteOperationLimits?): MdbxCompositeWriteOperationResult
    
    fun `executeCompositeWriteOperationWithLimits`(`operationId`: kotlin.String, `operationKind`: kotlin.String, `commands`: List<MdbxWriteCommand>, `attachmentCommands`: List<MdbxAttachmentBatchCommand>, `limits`: MdbxCompositeWriteOperationLimits?): MdbxCompositeWriteOperationResult
    
    /**
     * The same execution also comes in a variant taking an optional device context. Both return an
     * MdbxPayloadMigrationExecution.
     */
    fun `executePayloadMigration`(`plan`: MdbxPayloadMigrationPlan, `outputs`: List<MdbxPayloadMigrationOutput>): MdbxPayloadMigrationExecution
    
    fun `executePayloadMigrationWithDeviceContext`(`plan`: MdbxPayloadMigrationPlan, `outputs`: List<MdbxPayloadMigrationOutput>, `device`: MdbxDeviceContext?): MdbxPayloadMigrationExecution
    
    /**
     * The four write variants differ only by a leading branchId and a trailing nullable
     * MdbxWriteOperationLimits. The commands list may be empty by type.
     */
    fun `executeWriteOperation`(`operationId`: kotlin.String, `operationKind`: kotlin.String, `commands`: List<MdbxWriteCommand>): MdbxWriteOperationResult
    
    fun `executeWriteOperationOnBranch`(`branchId`: kotlin.String, `operationId`: kotlin.String, `operationKind`: kotlin.String, `commands`: List<MdbxWriteCommand>): MdbxWriteOperationResult
    
    fun `executeWriteOperationOnBranchWithLimits`(`branchId`: kotlin.String, `operationId`: kotlin.String, `operationKind`: kotlin.String, `commands`: List<MdbxWriteCommand>, `limits`: MdbxWriteOperationLimits?): MdbxWriteOperationResult
    
    fun `executeWriteOperationWithLimits`(`operationId`: kotlin.String, `operationKind`: kotlin.String, `commands`: List<MdbxWriteCommand>, `limits`: MdbxWriteOperationLimits?): MdbxWriteOperationResult
    
    /**
     * Returns the same MdbxIncrementalSyncSegmentInfo type that inspectIncrementalSyncSegment
     * returns for a source. That lets a written segment be inspected before it is applied.
     * pageSize is an unsigned UInt.
     */
    fun `exportIncrementalSyncSegment`(`destination`: kotlin.String, `base`: MdbxIncrementalSyncCheckpoint?, `resume`: MdbxIncrementalSyncResume?, `pageSize`: kotlin.UInt): MdbxIncrementalSyncSegmentInfo
    
    fun `exportManualSyncBundle`(`destination`: kotlin.String): MdbxManualSyncBundleInfo
    
    /**
     * The find calls return nullable results, so a missing receipt or tombstone can come back as
     * null. This lookup uses a type and an id, while findTombstoneByTarget uses only the id.
     */
    fun `findPermanentPurgeReceiptByTarget`(`targetObjectType`: kotlin.String, `targetObjectId`: kotlin.String): MdbxPermanentPurgeReceipt?
    
    fun `findPermanentPurgeReceiptByTombstone`(`tombstoneId`: kotlin.String): MdbxPermanentPurgeReceipt?
    
    fun `findTombstoneByTarget`(`targetObjectId`: kotlin.String): MdbxTombstoneRecord?
    
    fun `getAttachment`(`attachmentId`: kotlin.String): MdbxAttachmentRecord
    
    fun `getAttachmentSummary`(`attachmentId`: kotlin.String): MdbxAttachmentSummary
    
    fun `getCollectionProfile`(`collectionId`: kotlin.String): MdbxCollectionProfile
    
    fun `getCollectionSummary`(`collectionId`: kotlin.String): MdbxCollectionSummary
    
    /**
     * This method and getCommitHistoryV2 take the same commitId but return different record types.
     * Both exist alongside the paged listCommitHistory forms.
     */
    fun `getCommitHistory`(`commitId`: kotlin.String): MdbxCommitHistoryItem
    
    fun `getCommitHistoryV2`(`commitId`: kotlin.String): MdbxCommitHistoryItemV2
    
    fun `getExtensionProfile`(`extensionId`: kotlin.String): MdbxExtensionProfile
    
    fun `getObject`(`collectionId`: kotlin.String, `objectId`: kotlin.String): MdbxObjectRecord
    
    fun `getObjectLabelSummary`(`labelId`: kotlin.String): MdbxObjectLabelSummary
    
    fun `getObjectRelation`(`relationId`: kotlin.String): MdbxObjectRelationRecord
    
    fun `getObjectRelationSummary`(`relationId`: kotlin.String): MdbxObjectRelationSummary
    
    fun `getObjectSummary`(`objectId`: kotlin.String): MdbxObjectSummary
    
    fun `getSnapshotLifecycle`(`snapshotId`: kotlin.String): MdbxSnapshotLifecycleSummary
    
    fun `getSnapshotStructurePreview`(`snapshotId`: kotlin.String): MdbxSnapshotStructurePreview
    
    fun `getSnapshotSummary`(`snapshotId`: kotlin.String): MdbxSnapshotSummary
    
    /**
     * Takes totalSize together with blobId, the same pair used by the chunk read and write calls.
     * A caller must therefore know the full size before checking.
     */
    fun `hasExternalBlob`(`blobId`: kotlin.String, `totalSize`: kotlin.ULong): kotlin.Boolean
    
    fun `healthCheck`(): MdbxHealthCheckResult
    
    /**
     * The nullable return lets an implementation report that no checkpoint exists. A null result
     * can still be passed as base, because exportIncrementalSyncSegment accepts null there.
     */
    fun `incrementalSyncCheckpoint`(): MdbxIncrementalSyncCheckpoint?
    
    fun `info`(): VaultInfo
    
    fun `inspectIncrementalSyncSegment`(`source`: kotlin.String): MdbxIncrementalSyncSegmentInfo
    
    fun `integrityRootStatus`(): MdbxIntegrityRootStatus
    
    /**
     * Has no collectionId, unlike listDeletedObjectSummaries, so only objectTypeId narrows the
     * result.
     */
    fun `listAllDeletedObjectSummaries`(`objectTypeId`: kotlin.String, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxObjectSummaryPage
    
    fun `listAttachmentSummaries`(`collectionId`: kotlin.String, `objectId`: kotlin.String, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxAttachmentSummaryPage
    
    /**
     * Keyed by projectId and entryId, whereas listAttachmentSummaries is keyed by collectionId and
     * objectId.
     */
    fun `listAttachments`(`projectId`: kotlin.String, `entryId`: kotlin.String): List<MdbxAttachmentRecord>
    
    fun `listBranches`(): List<MdbxBranchInfo>
    
    fun `listCollectionSummaries`(`pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxCollectionSummaryPage
    
    fun `listCommitDiff`(`commitId`: kotlin.String): List<MdbxCommitDiffItem>
    
    fun `listCommitHistory`(`pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxCommitHistoryPage
    
    fun `listCommitHistoryV2`(`pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxCommitHistoryPageV2
    
    fun `listDeletedAttachmentSummaries`(`pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxAttachmentSummaryPage
    
    fun `listDeletedAttachments`(): List<MdbxAttachmentRecord>
    
    fun `listDeletedCollectionSummaries`(`pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxCollectionSummaryPage
    
    fun `listDeletedEntries`(`projectId`: kotlin.String, `entryType`: kotlin.String): List<EntryRecord>
    
    fun `listDeletedObjectSummaries`(`collectionId`: kotlin.String, `objectTypeId`: kotlin.String, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxObjectSummaryPage
    
    fun `listEntries`(`projectId`: kotlin.String, `entryType`: kotlin.String): List<EntryRecord>
    
    fun `listExtensionProfiles`(): List<MdbxExtensionProfile>
    
    /**
     * This is the only paged call here that takes the cursor before pageSize. Because the two
     * types differ (String? and UInt), passing them in the wrong order does not compile.
     */
    fun `listExternalBlobReferences`(`cursor`: kotlin.String?, `pageSize`: kotlin.UInt): MdbxExternalBlobReferencePage
    
    fun `listManagedSnapshots`(`pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxManagedSnapshotPage
    
    fun `listObjectLabelAssignmentSummariesByLabel`(`labelId`: kotlin.String, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxObjectLabelAssignmentSummaryPage
    
    fun `listObjectLabelAssignmentSummariesByObject`(`objectId`: kotlin.String, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxObjectLabelAssignmentSummaryPage
    
    fun `listObjectLabelAssignments`(`objectId`: kotlin.String): List<MdbxObjectLabelAssignmentRecord>
    
    fun `listObjectLabelSummaries`(`collectionId`: kotlin.String, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxObjectLabelSummaryPage
    
    fun `listObjectLabels`(`collectionId`: kotlin.String): List<MdbxObjectLabelRecord>
    
    /**
     * The paged From and To forms accept a nullable relationKind, while listObjectRelationsFrom
     * and listObjectRelationsTo require a non-null one.
     */
    fun `listObjectRelationSummariesFrom`(`sourceObjectId`: kotlin.String, `relationKind`: kotlin.String?, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxObjectRelationSummaryPage
    
    fun `listObjectRelationSummariesTo`(`targetObjectId`: kotlin.String, `relationKind`: kotlin.String?, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxObjectRelationSummaryPage
    
    fun `listObjectRelationsFrom`(`sourceObjectId`: kotlin.String, `relationKind`: kotlin.String): List<MdbxObjectRelationRecord>
    
    fun `listObjectRelationsTo`(`targetObjectId`: kotlin.String, `relationKind`: kotlin.String): List<MdbxObjectRelationRecord>
    
    fun `listObjectSummaries`(`collectionId`: kotlin.String, `objectTypeId`: kotlin.String, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxObjectSummaryPage
    
    fun `listObjects`(`collectionId`: kotlin.String, `objectTypeId`: kotlin.String): List<MdbxObjectRecord>
    
    /**
     * Takes a single UInt limit and no cursor, so this call offers no way to continue past the
     * first limit events.
     */
    fun `listSecurityAuditEvents`(`limit`: kotlin.UInt): List<MdbxSecurityAuditEvent>
    
    fun `listSecurityAuditEventsV2`(`limit`: kotlin.UInt): List<MdbxSecurityAuditEventV2>
    
    fun `listSnapshotSummaries`(`pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxSnapshotSummaryPage
    
    fun `listUnlockMethods`(): List<MdbxUnlockMethod>
    
    /**
     * objectType is nullable, so a caller can request summaries without a type filter.
     */
    fun `listUnresolvedConflictSummaries`(`objectType`: kotlin.String?, `pageSize`: kotlin.UInt, `cursor`: kotlin.String?): MdbxConflictSummaryPage
    
    fun `listUnresolvedConflicts`(): List<MdbxConflictRecord>
    
    fun `metadataCacheStats`(): MdbxMetadataCacheStats
    
    fun `moveEntry`(`projectId`: kotlin.String, `entryId`: kotlin.String, `targetProjectId`: kotlin.String): EntryRecord
    
    /**
     * Both this plan call and pruneAutomaticSnapshots take keepLatest as a UInt. A caller keeping
     * 5 passes 5 to the plan and 5 again, with a planToken, to the prune.
     */
    fun `planAutomaticSnapshotPrune`(`keepLatest`: kotlin.UInt): MdbxSnapshotPrunePlan
    
    fun `planHealthRepair`(): MdbxHealthRepairPlan
    
    fun `pruneAutomaticSnapshots`(`planToken`: kotlin.String, `keepLatest`: kotlin.UInt, `device`: MdbxDeviceContext?): MdbxSnapshotPruneResult
    
    /**
     * Returns the same receipt type that the two findPermanentPurgeReceipt calls look up.
     */
    fun `purgeTombstone`(`tombstoneId`: kotlin.String, `device`: MdbxDeviceContext?): MdbxPermanentPurgeReceipt
    
    /**
     * maxPlaintextBytes is an unsigned 64-bit cap, but the result is one ByteArray, which on the
     * JVM holds at most Int.MAX_VALUE bytes.
     */
    fun `readAttachmentContent`(`attachmentId`: kotlin.String, `maxPlaintextBytes`: kotlin.ULong): kotlin.ByteArray
    
    /**
     * offset is a ULong while maxBytes is a UInt. A caller stepping by 4096 through a totalSize of
     * 10000 uses offsets 0, 4096 and 8192.
     */
    fun `readExternalBlobChunk`(`blobId`: kotlin.String, `totalSize`: kotlin.ULong, `offset`: kotlin.ULong, `maxBytes`: kotlin.UInt): MdbxExternalBlobChunk
    
    /**
     * Returns a ULong, so the remaining time cannot be negative by type. The scope argument
     * selects which session is read.
     */
    fun `readSessionRemainingSecs`(`scope`: MdbxTigaScope): kotlin.ULong
    
    fun `rebuildIntegrityRoot`(): MdbxIntegrityRootStatus
    
    fun `registerExtensionProfile`(`profile`: MdbxExtensionProfile): MdbxExtensionRegistration
    
    /**
     * Ends a lease taken by acquireExternalBlobLease or extended by renewExternalBlobLease. It
     * returns Unit.
     */
    fun `releaseExternalBlobLease`(`blobId`: kotlin.String, `ownerId`: kotlin.String)
    
    fun `removeObjectLabelAssignment`(`assignmentId`: kotlin.String)
    
    fun `removeUnlockMethod`(`methodId`: kotlin.String, `device`: MdbxDeviceContext?)
    
    fun `renameAttachment`(`attachmentId`: kotlin.String, `fileName`: kotlin.String, `mediaType`: kotlin.String): MdbxAttachmentRecord
    
    fun `renewExternalBlobLease`(`blobId`: kotlin.String, `ownerId`: kotlin.String, `nowUnixSecs`: kotlin.Long, `ttlSecs`: kotlin.Long): MdbxExternalBlobLease
    
    fun `replaceAttachmentContent`(`operationId`: kotlin.String, `attachmentId`: kotlin.String, `content`: kotlin.ByteArray, `limits`: MdbxAttachmentContentLimits?): MdbxAttachmentWriteResult
    
    fun `replaceAttachmentExternalContent`(`operationId`: kotlin.String, `attachmentId`: kotlin.String, `content`: kotlin.ByteArray, `limits`: MdbxAttachmentContentLimits?): MdbxAttachmentWriteResult
    
    /**
     * Takes the whole list at once and returns Unit, whereas registerExtensionProfile and
     * unregisterExtensionProfile work one profile at a time. An empty list is allowed by type.
     */
    fun `replaceExtensionProfiles`(`profiles`: List<MdbxExtensionProfile>)
    
    /**
     * The three reset variants add a Tiga mode, then a device context, and all three return Unit.
     */
    fun `resetMasterPassword`(`newPassword`: kotlin.String)
    
    fun `resetMasterPasswordWithTigaMode`(`newPassword`: kotlin.String, `mode`: MdbxTigaMode)
    
    fun `resetMasterPasswordWithTigaModeAndDeviceContext`(`newPassword`: kotlin.String, `mode`: MdbxTigaMode, `device`: MdbxDeviceContext?)
    
    fun `resolveAttachmentConflictCustom`(`conflictId`: kotlin.String, `merged`: MdbxAttachmentConflictMerge): MdbxConflictRecord
    
    /**
     * Takes a generic choice. The per-kind custom resolvers below take the merged values instead,
     * and every resolver returns an MdbxConflictRecord.
     */
    fun `resolveConflict`(`conflictId`: kotlin.String, `choice`: MdbxConflictChoice): MdbxConflictRecord
    
    fun `resolveEntryConflictCustomPayload`(`conflictId`: kotlin.String, `payloadJson`: kotlin.String): MdbxConflictRecord
    
    fun `resolveObjectLabelAssignmentConflictCustom`(`conflictId`: kotlin.String, `deleted`: kotlin.Boolean): MdbxConflictRecord
    
    fun `resolveObjectLabelConflictCustom`(`conflictId`: kotlin.String, `name`: kotlin.String, `payloadJson`: kotlin.String, `payloadSchemaVersion`: kotlin.UInt, `deleted`: kotlin.Boolean): MdbxConflictRecord
    
    /**
     * Takes every relation field plus a deleted flag, so the caller supplies the complete resolved
     * relation.
     */
    fun `resolveObjectRelationConflictCustom`(`conflictId`: kotlin.String, `sourceObjectId`: kotlin.String, `targetObjectId`: kotlin.String, `relationKind`: kotlin.String, `payloadJson`: kotlin.String, `payloadSchemaVersion`: kotlin.UInt, `deleted`: kotlin.Boolean): MdbxConflictRecord
    
    fun `resolveProjectConflictCustom`(`conflictId`: kotlin.String, `merged`: MdbxProjectConflictMerge): MdbxConflictRecord
    
    fun `resolveTigaPolicy`(`scope`: MdbxTigaScope): MdbxResolvedTigaPolicy
    
    fun `restoreEntry`(`projectId`: kotlin.String, `entryId`: kotlin.String): EntryRecord
    
    fun `restoreSnapshot`(`snapshotId`: kotlin.String, `device`: MdbxDeviceContext?): MdbxSnapshotRestoreResult
    
    /**
     * The reveal family adds a device context, limits, or both. Objects use
     * MdbxObjectDisclosureLimits, while labels and relations use
     * MdbxObjectMetadataDisclosureLimits.
     */
    fun `revealObject`(`objectId`: kotlin.String): MdbxObjectDisclosureResult
    
    fun `revealObjectLabel`(`labelId`: kotlin.String): MdbxObjectLabelDisclosureResult
    
    fun `revealObjectLabelWithDeviceContext`(`labelId`: kotlin.String, `device`: MdbxDeviceContext?): MdbxObjectLabelDisclosureResult
    
    fun `revealObjectLabelWithDeviceContextAndLimits`(`labelId`: kotlin.String, `device`: MdbxDeviceContext?, `limits`: MdbxObjectMetadataDisclosureLimits?): MdbxObjectLabelDisclosureResult
    
    fun `revealObjectLabelWithLimits`(`labelId`: kotlin.String, `limits`: MdbxObjectMetadataDisclosureLimits?): MdbxObjectLabelDisclosureResult
    
    fun `revealObjectRelation`(`relationId`: kotlin.String): MdbxObjectRelationDisclosureResult
    
    fun `revealObjectRelationWithDeviceContext`(`relationId`: kotlin.String, `device`: MdbxDeviceContext?): MdbxObjectRelationDisclosureResult
    
    fun `revealObjectRelationWithDeviceContextAndLimits`(`relationId`: kotlin.String, `device`: MdbxDeviceContext?, `limits`: MdbxObjectMetadataDisclosureLimits?): MdbxObjectRelationDisclosureResult
    
    fun `revealObjectRelationWithLimits`(`relationId`: kotlin.String, `limits`: MdbxObjectMetadataDisclosureLimits?): MdbxObjectRelationDisclosureResult
    
    fun `revealObjectWithDeviceContext`(`objectId`: kotlin.String, `device`: MdbxDeviceContext?): MdbxObjectDisclosureResult
    
    fun `revealObjectWithDeviceContextAndLimits`(`objectId`: kotlin.String, `device`: MdbxDeviceContext?, `limits`: MdbxObjectDisclosureLimits?): MdbxObjectDisclosureResult
    
    fun `revealObjectWithLimits`(`objectId`: kotlin.String, `limits`: MdbxObjectDisclosureLimits?): MdbxObjectDisclosureResult
    
    /**
     * Needs a new operationId in addition to the commitId being reverted.
     */
    fun `revertCommit`(`commitId`: kotlin.String, `operationId`: kotlin.String, `device`: MdbxDeviceContext?): MdbxCommitRevertResult
    
    fun `rotateKeyEpoch`(`device`: MdbxDeviceContext?): MdbxKeyEpochRotationResult
    
    fun `runMetadataBenchmark`(`operationCount`: kotlin.UInt): MdbxMetadataBenchmarkResult
    
    fun `scheduleTombstonePurge`(`tombstoneId`: kotlin.String, `purgeEligibleAt`: kotlin.String, `device`: MdbxDeviceContext?): MdbxTombstonePurgeScheduleResult
    
    /**
     * payload here is a ByteArray rather than a JSON String. Both id lists may be empty by type.
     */
    fun `setCollectionProfile`(`collectionId`: kotlin.String, `collectionTypeId`: kotlin.String, `payload`: kotlin.ByteArray, `payloadSchemaVersion`: kotlin.UInt, `allowedObjectTypeIds`: List<kotlin.String>, `requiredCapabilityIds`: List<kotlin.String>): MdbxCollectionProfile
    
    fun `setExtensionCapabilities`(`capabilityIds`: List<kotlin.String>)
    
    /**
     * weakeningReason is a required String, while exceptionExpiresAtUnixSecs may be null.
     */
    fun `setTigaProfile`(`mode`: MdbxTigaMode, `weakeningReason`: kotlin.String, `exceptionExpiresAtUnixSecs`: kotlin.Long?, `device`: MdbxDeviceContext?): MdbxResolvedTigaPolicy
    
    /**
     * keyMaterial is a ByteArray. The two variants below add a device context and then a password.
     */
    fun `setupLocalSecurityKeyUnlock`(`keyMaterial`: kotlin.ByteArray)
    
    fun `setupLocalSecurityKeyUnlockWithDeviceContext`(`keyMaterial`: kotlin.ByteArray, `device`: MdbxDeviceContext?)
    
    fun `setupPasswordSecurityKeyUnlock`(`password`: kotlin.String, `keyMaterial`: kotlin.ByteArray, `device`: MdbxDeviceContext?)
    
    fun `unregisterExtensionProfile`(`extensionId`: kotlin.String): MdbxExtensionProfile
    
    /**
     * entryType is passed again on update alongside the title and payload.
     */
    fun `updateEntry`(`projectId`: kotlin.String, `entryId`: kotlin.String, `entryType`: kotlin.String, `title`: kotlin.String, `payloadJson`: kotlin.String): EntryRecord
    
    fun `updateObject`(`collectionId`: kotlin.String, `objectId`: kotlin.String, `objectTypeId`: kotlin.String, `title`: kotlin.String, `payloadJson`: kotlin.String, `payloadSchemaVersion`: kotlin.UInt): MdbxObjectRecord
    
    fun `updateObjectLabel`(`labelId`: kotlin.String, `name`: kotlin.String, `payloadJson`: kotlin.String, `payloadSchemaVersion`: kotlin.UInt): MdbxObjectLabelRecord
    
    fun `updateObjectRelation`(`relationId`: kotlin.String, `relationKind`: kotlin.String, `payloadJson`: kotlin.String, `payloadSchemaVersion`: kotlin.UInt): MdbxObjectRelationRecord
    
    fun `verifyAttachmentIntegrity`(`attachmentId`: kotlin.String): kotlin.Boolean
    
    fun `verifyContentManifest`(`token`: kotlin.ByteArray): MdbxVaultContentManifestVerification
    
    /**
     * Verifies the current root and takes no arguments, while verifyIntegrityRootCheckpoint checks
     * a checkpoint supplied by the caller.
     */
    fun `verifyIntegrityRoot`(): MdbxIntegrityRootVerification
    
    fun `verifyIntegrityRootCheckpoint`(`checkpoint`: MdbxAuthenticatedStateRootCheckpoint): MdbxIntegrityRootVerification
    
    fun `verifyRollbackAnchor`(`token`: kotlin.ByteArray): MdbxRollbackAnchorVerification
    
    /**
     * Each chunk carries totalSize, offset and a finalize flag, and the call returns Unit. Writing
     * 10000 bytes in 4096-byte chunks uses offsets 0, 4096 and 8192, with a last chunk of 1808
     * bytes.
     */
    fun `writeExternalBlobChunk`(`blobId`: kotlin.String, `totalSize`: kotlin.ULong, `offset`: kotlin.ULong, `ciphertext`: kotlin.ByteArray, `finalize`: kotlin.Boolean)
    
    /**
     * The companion is empty but named, so extension functions declared on
     * MdbxVaultInterface.Companion can be called as MdbxVaultInterface.name().
     */
    companion object
    
}
