/*
 * Wraps an upstream flow so each emitted list of password history entries is decoded by
 * HistoryDecryptMapper with this view model before reaching the collector.
 */
package app.vault2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HistoryFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: PasswordViewModel,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            HistoryDecryptMapper(
                downstream = collector,
                viewModel = viewModel,
            ),
        )
    }
}
