/*
 * Holds callable helpers for a document view model, each keeping the view model or DAO it needs
 * and sharing no other state. One submits a silent, page-visible sync request for a single
 * document, and another runs a document search through the view model's repository. A third turns
 * a stream of database lists into labelled list items. The last reads a snapshot of all databases
 * from the DAO.
 */
package app.vault2

import app.sync.AppLogger
import app.sync.ItemType
import app.sync.RunMode
import app.sync.SyncCoordinator
import app.sync.SyncPriority
import app.sync.SyncRequest
import app.sync.SyncTarget
import app.sync.SyncTrigger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import raltatix.ru.monica.data.KeepassDatabaseDao

class DocumentViewModel {
    private class DocumentFetchLambda(val id: Long, val viewModel: DocumentViewModel) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // The block passed after the request calls refresh(id); the throttle window of 30_000
            // ms is 30 seconds.
            SyncCoordinator.submit(
                SyncRequest(
                    requestId = AppLogger.nextId("kp-doc"),
                    target = SyncTarget.Document(id, setOf(ItemType.DOCUMENT)),
                    trigger = SyncTrigger.PAGE_VISIBLE,
                    requestedAt = System.currentTimeMillis(),
                    priority = SyncPriority.PAGE_VISIBLE,
                    runMode = RunMode.SILENT,
                    throttleWindowMs = 30_000L
                )
            ) {
                viewModel.refresh(id)
            }
        }
    }

    private class DocumentQueryLambda(val viewModel: DocumentViewModel) {
        // Returns null when no repository is available.
        suspend operator fun invoke(it: Long, query: String, limit: Long): Result<Any>? {
            val repo = viewModel.repository ?: return null
            return repo.queryDocuments(it, query, limit, "DOCUMENT")
        }
    }

    private class ListMappingFlow(val f: Flow<List<KeepassDatabase>>, val viewModel: DocumentViewModel) : Flow<List<DatabaseItem>> {
        override suspend fun collect(collector: FlowCollector<List<DatabaseItem>>) {
            f.collect {
                val list = it
                // Each emitted list is mapped on the default dispatcher before being passed on.
                val mapped = withContext(Dispatchers.Default) {
                    val rows = list.mapNotNull {
                        // Disabled databases are dropped, so the emitted list can be shorter than
                        // the incoming one.
                        if (!it.enabled) null else {
                            // Only securityVersion 3 gives KP4; any other value gives KP3, so an
                            // enabled database named Home at version 3 becomes "Home (KP4)".
                            val label = if (it.securityVersion == 3) "KP4" else "KP3"
                            DatabaseItem(it.id, "${it.name} ($label)")
                        }
                    }
                    rows
                }
                val items = mapped
                // Emission happens after withContext returns, back in the collector's own context,
                // so each mapped list is passed on in the order it arrived.
                collector.emit(items)
            }
        }
    }

    private class ProviderCallLambda(val x: KeepassDatabaseDao) {
        suspend operator fun invoke(it: CoroutineScope) = x.getAllDatabasesSnapshot()
    }
}
