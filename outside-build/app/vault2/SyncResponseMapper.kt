package app.vault2

import kotlinx.coroutines.flow.FlowCollector
import raltatix.ru.monica.data.mivera.MiveraSyncRawEntryRecord

internal class SyncResponseMapper(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: PasswordViewModel,
    private val vaultId: Long,
) : FlowCollector<Any?> {
    /**
     * Upstream must emit a List of MiveraSyncRawEntryRecord. Any other value, or any other
     * element type, throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        // Only entries whose payloadSource is "SYNC_RESPONSE" are emitted. The filter runs after
        // mapping, so every record is still decoded and previewed.
        downstream.emit(
            (value as List<*>)
                .map { it as MiveraSyncRawEntryRecord }
                .map {
                    // A null decode result is passed on as is, both to the preview and to
                    // payloadJson.
                    val payloadJson = viewModel.decodePasswordOrNull(it.payload)
                    // The cached vault is fetched again for every record. It is null when
                    // miveraRepository is null.
                    val draft = viewModel.previewBuilder.buildPreview(
                        json = payloadJson,
                        cachedVault = viewModel.miveraRepository?.getCachedVault(vaultId),
                    )
                    MiveraSyncEntry(
                        id = it.id,
                        operation = it.operation,
                        endpoint = it.endpoint,
                        payloadSource = it.payloadSource,
                        payloadDigest = it.payloadDigest,
                        responseCode = it.responseCode,
                        success = it.success,
                        capturedAt = it.capturedAt,
                        payloadJson = payloadJson,
                        payloadPreview = draft
                    )
                }
                .filter { it.payloadSource == "SYNC_RESPONSE" },
        )
    }
}
