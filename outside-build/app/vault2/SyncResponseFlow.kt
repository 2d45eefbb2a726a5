/*
 * Wraps an upstream flow so each emission passes through a new SyncResponseMapper bound to this
 * view model and vaultId; nothing runs until collect is called.
 */
package app.vault2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SyncResponseFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: PasswordViewModel,
    private val vaultId: Long,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            SyncResponseMapper(
                downstream = collector,
                viewModel = viewModel,
                vaultId = vaultId,
            ),
        )
    }
}
