/*
 * Wraps the advanced diagnostic rows in an MdbxDiagnosticSection titled "高级细节".
 */
package app.ui.screens

import app.vault.MdbxVaultDiagnostics
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import raltatix.ru.monica.data.LocalMdbxDatabase

internal class AdvancedDetailsSection(
    private val diagnostics: MdbxVaultDiagnostics,
    private val database: LocalMdbxDatabase,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        MdbxDiagnosticSection(
            title = "高级细节",
            content = { with(AdvancedDetailsContent(diagnostics, database)) { invoke() } },
        )
    }
}
