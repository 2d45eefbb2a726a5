/*
 * Lays out the headline vault metrics as MdbxDiagnosticRow entries in a column, reading only from
 * MdbxVaultDiagnostics. Paired counts share one row as "a / b" strings.
 */
package app.ui.screens

import app.vault.MdbxVaultDiagnostics
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.CallSplit
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.Sync
import androidx.compose.runtime.Composable

internal class KeyMetricsContent(
    private val diagnostics: MdbxVaultDiagnostics,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        MdbxDiagnosticRow(
            icon = Icons.Default.Sync,
            label = "待同步",
            value = diagnostics.pendingSyncCount.toString(),
        )
        MdbxDiagnosticRow(
            icon = Icons.AutoMirrored.Filled.CallSplit,
            label = "未解决冲突",
            value = diagnostics.unresolvedConflictCount.toString(),
        )
        // Two counts share this row, separated by " / ", so 12 commits and 3 snapshots render as
        // "12 / 3".
        MdbxDiagnosticRow(
            icon = Icons.Default.History,
            label = "提交 / 快照",
            value = "${diagnostics.commitCount} / ${diagnostics.snapshotCount}",
        )
        MdbxDiagnosticRow(
            icon = Icons.Default.Folder,
            label = "条目 / 文件夹",
            value = "${diagnostics.entryCount} / ${diagnostics.folderCount}",
        )
        // Uses storedAttachmentBytes, unlike the advanced section, which shows
        // originalAttachmentBytes. For example, 4 attachments display as "4 个 · " plus the
        // formatted stored size.
        MdbxDiagnosticRow(
            icon = Icons.Default.Storage,
            label = "附件",
            value = "${diagnostics.attachmentCount} 个 · ${formatBytes(diagnostics.storedAttachmentBytes)}",
        )
    }
}
