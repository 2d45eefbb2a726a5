/*
 * Wraps the key metric rows in an MdbxDiagnosticSection titled "关键指标", building a
 * KeyMetricsContent and calling its ColumnScope invoke inside the section content through `with`.
 */
package app.ui.screens

import app.vault.MdbxVaultDiagnostics
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

internal class KeyMetricsSection(private val diagnostics: MdbxVaultDiagnostics) {
    @Composable
    operator fun LazyItemScope.invoke() {
        MdbxDiagnosticSection(
            title = "关键指标",
            content = { with(KeyMetricsContent(diagnostics)) { invoke() } },
        )
    }
}
