/*
 * Wraps an upstream flow so each list it emits reaches the collector only after
 * DecryptedEntryMapCollector rewrites its entries' passwords.
 */
package app.vault2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DecryptedEntryMapFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: PasswordViewModel,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(DecryptedEntryMapCollector(collector, viewModel))
    }
}
