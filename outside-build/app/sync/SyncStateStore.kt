/*
 * Keeps the latest EnqueueStatus per SyncKey in one in-memory MutableStateFlow map. Callers can
 * read a snapshot, watch the whole map, or watch one key, where each emitted map becomes that
 * key's status, or null while the key is absent.
 */
package app.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * 简单的内存态观察者。
 */
class SyncStateStore : SyncStore {
    private val state = MutableStateFlow<Map<SyncKey, EnqueueStatus>>(emptyMap())
    private val flow: Flow<Map<SyncKey, EnqueueStatus>> = state

    override fun getFlow(): Flow<Map<SyncKey, EnqueueStatus>> = flow

    override suspend fun update(status: EnqueueStatus) {
        // The atomic update retries on contention, so concurrent writers keep each other's
        // entries; a newer status for the same key replaces the older one.
        state.update { current -> current + (status.key to status) }
    }

    override fun getSnapshot(): Map<SyncKey, EnqueueStatus> = state.value

    override fun observe(key: SyncKey): Flow<EnqueueStatus?> {
        return getFlow().let { sourceFlow ->
            KeyFilteredFlow(sourceFlow, key)
        }
    }

    private class KeyFilteredFlow(
        private val upstream: Flow<Map<SyncKey, EnqueueStatus>>,
        private val key: SyncKey,
    ) : Flow<EnqueueStatus?> {
        override suspend fun collect(collector: FlowCollector<EnqueueStatus?>) {
            upstream.collect(KeyFilterCollector(collector, key))
        }

        private class KeyFilterCollector(
            private val downstream: FlowCollector<EnqueueStatus?>,
            private val key: SyncKey,
        ) : FlowCollector<Map<SyncKey, EnqueueStatus>> {
            override suspend fun emit(value: Map<SyncKey, EnqueueStatus>) {
                // Whole maps are emitted, so a per-key observer may see its unchanged status again
                // whenever another key changes.
                downstream.emit(value[key])
            }
        }
    }
}
