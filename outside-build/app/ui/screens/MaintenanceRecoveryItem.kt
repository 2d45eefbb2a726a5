/*
 * A lazy-list entry that hands the database and its diagnostics to renderRecovery. Calling it
 * inside a LazyItemScope draws that section.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.vault.MdbxVaultDiagnostics
import raltatix.ru.monica.data.LocalMdbxDatabase

internal class MaintenanceRecoveryItem(
    private val database: LocalMdbxDatabase,
    private val diagnostics: MdbxVaultDiagnostics,
) {
    @Composable
    operator fun LazyItemScope.invoke() = drawRecovery()

    @Composable
    private fun LazyItemScope.drawRecovery() {
        renderRecovery(database, diagnostics)
    }
}
