/*
 * Bridges MiveraRepository to SyncCoordinator. performSync wraps an account sync in a SyncRequest,
 * enqueues it with syncTarget(targetId) as the work, and maps each EnqueueResult case one-to-one
 * onto SyncResult. syncManually runs that as a foreground manual sync and turns the result into a
 * SyncState through toSyncState.
 */
package raltatix.ru.monica.mivera.sync

import app.sync.AppLogger
import app.sync.EnqueueResult
import app.sync.NetworkPolicy
import app.sync.RunMode
import coordinator.SyncCoordinator
import app.sync.SyncError
import app.sync.SyncErrorKind
import app.sync.SyncPriority
import app.sync.SyncRequest
import app.sync.SyncTarget
import app.sync.SyncTrigger
import mivera.repository.MiveraRepository
import model.ErrorReason

/**
 * Pins trigger and priority to MANUAL and runs in the foreground; network policy and retry keep
 * performSync's defaults, so the Wi-Fi-only setting still applies.
 */
internal suspend fun MiveraRepository.syncManually(targetId: Long, requestKey: String): MiveraRepository.SyncState =
    performSync(
        targetId = targetId,
        requestKey = requestKey,
        trigger = SyncTrigger.MANUAL,
        priority = SyncPriority.MANUAL,
        mode = RunMode.FOREGROUND,
    ).toSyncState()

/**
 * Defaults are evaluated on each call: priority is derived from the trigger through
 * SyncPriority.MAPPER, and the network policy is WIFI_ONLY while isWifiOnlySyncEnabled() returns
 * true and REQUIRED otherwise. The request is stamped with the current wall-clock time and a
 * dedupe key derived from requestKey.
 */
internal suspend fun MiveraRepository.performSync(
    targetId: Long,
    requestKey: String,
    trigger: SyncTrigger,
    priority: SyncPriority = SyncPriority.MAPPER.forTrigger(trigger),
    mode: RunMode = RunMode.BACKGROUND,
    networkPolicy: NetworkPolicy = if (isWifiOnlySyncEnabled()) NetworkPolicy.WIFI_ONLY else NetworkPolicy.REQUIRED,
    allowRetry: Boolean = true,
): SyncResult = when (
    val result = SyncCoordinator.enqueue(
        SyncRequest(
            dedupeKey = AppLogger.dedupeKeyFor(requestKey),
            target = SyncTarget.Account(targetId),
            trigger = trigger,
            enqueuedAtEpochMillis = System.currentTimeMillis(),
            priority = priority,
            mode = mode,
            networkPolicy = networkPolicy,
            allowRetry = allowRetry,
        ),
    ) { syncTarget(targetId) }
) {
    is EnqueueResult.Success -> SyncResult.Success(result.value)
    is EnqueueResult.Idle -> SyncResult.Idle
    is EnqueueResult.Skipped -> SyncResult.Skipped(result.reason)
    is EnqueueResult.Failed -> SyncResult.Failed(result.error)
    is EnqueueResult.Cancelled -> SyncResult.Cancelled(result.reason)
    is EnqueueResult.Crashed -> SyncResult.Crashed(result.error)
}

internal fun SyncError.toErrorReason(): ErrorReason = when (kind) {
    SyncErrorKind.NETWORK_UNAVAILABLE -> ErrorReason.NETWORK_UNAVAILABLE
    SyncErrorKind.WIFI_REQUIRED -> ErrorReason.WIFI_REQUIRED
    SyncErrorKind.AUTH_REQUIRED -> ErrorReason.AUTH_REQUIRED
    // TARGET_LOCKED is reported as VAULT_LOCKED, and any kind not listed falls back to
    // NETWORK_UNAVAILABLE.
    SyncErrorKind.TARGET_LOCKED -> ErrorReason.VAULT_LOCKED
    else -> ErrorReason.NETWORK_UNAVAILABLE
}

/**
 * Builds a new Counts with every counter at zero, for runs that synced nothing.
 */
private fun emptyStats(): MiveraRepository.SyncState.Counts =
    MiveraRepository.SyncState.Counts(
        cipherCount = 0,
        collectionCount = 0,
        folderCount = 0,
        containerFolderCount = 0,
        containerFolderRelationCount = 0,
        containerCollectionCount = 0,
        containerCollectionRelationCount = 0,
        containerItemCount = 0,
        conflictCount = 0,
    )

/**
 * Failures prefer the redacted message over the error kind's name; cancellations and crashes fall
 * back to fixed text when no reason or message is present.
 */
internal fun SyncResult.toSyncState(): MiveraRepository.SyncState = when (this) {
    is SyncResult.Success -> state
    // Nothing was synced: report all-zero counts.
    SyncResult.Idle -> emptyStats()
    is SyncResult.Skipped -> emptyStats()
    is SyncResult.Failed -> MiveraRepository.SyncState.Error(error.redactedMessage ?: error.kind.name)
    is SyncResult.Cancelled -> MiveraRepository.SyncState.Error(reason ?: "同步被取消")
    is SyncResult.Crashed -> MiveraRepository.SyncState.Error(error.message ?: "同步失败")
}
