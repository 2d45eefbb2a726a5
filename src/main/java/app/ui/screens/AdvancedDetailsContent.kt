/*
 * Lays out the advanced diagnostic rows for an MDBX vault inside a column, one MdbxDiagnosticRow
 * per metric, each pairing an icon, a fixed label and a string built from MdbxVaultDiagnostics.
 * Rows appear on screen in the order they are called here. Counts are shown as plain numbers, and
 * byte sizes go through formatBytes. The storage mode row is the only one that also needs the
 * LocalMdbxDatabase.
 */
package app.ui.screens

import app.vault.MdbxVaultDiagnostics
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.LocalMdbxDatabase

internal class AdvancedDetailsContent(
    private val diagnostics: MdbxVaultDiagnostics,
    private val database: LocalMdbxDatabase,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // This is the only row that reads the database argument; formatStorageMode combines it
        // with the diagnostics.
        MdbxDiagnosticRow(
            icon = Icons.Default.Info,
            label = "格式 / Tiga",
            value = formatStorageMode(diagnostics, database),
        )
        MdbxDiagnosticRow(
            icon = Icons.Default.Storage,
            label = "分支 / 设备",
            value = "${diagnostics.branchCount} / ${diagnostics.deviceCount}",
        )
        MdbxDiagnosticRow(
            icon = Icons.Default.Delete,
            label = "删除标记",
            value = diagnostics.tombstoneCount.toString(),
        )
        MdbxDiagnosticRow(
            icon = Icons.Default.Storage,
            label = "索引对象",
            value = diagnostics.indexedObjectCount.toString(),
        )
        // Joins the count with formatBytes of the original size, so 3 attachments render as "3 个 ·
        // 原始 " followed by the formatted size.
        MdbxDiagnosticRow(
            icon = Icons.Default.Storage,
            label = "外部附件",
            value = "${diagnostics.externalAttachmentCount} 个 · 原始 ${formatBytes(
                diagnostics.originalAttachmentBytes
            )}",
        )
        // The icon switches to a warning only when the mismatch count is above zero; a count of
        // zero shows a check mark.
        MdbxDiagnosticRow(
            icon = if (diagnostics.attachmentChunkMismatchCount > 0) Icons.Default.Warning else Icons.Default.CheckCircle,
            label = "附件分片异常",
            value = diagnostics.attachmentChunkMismatchCount.toString(),
        )
        MdbxDiagnosticRow(
            icon = Icons.Default.Warning,
            label = "悬空 parent",
            value = diagnostics.danglingParentCount.toString(),
        )
        MdbxDiagnosticRow(
            icon = Icons.Default.Warning,
            label = "悬空 head",
            value = "${diagnostics.danglingBranchHeadCount} branch",
        )
        // When the vault is unreadable, this row shows unavailableReason, or "否" if that reason is
        // null; when it is readable, the reason is ignored.
        MdbxDiagnosticRow(
            icon = if (diagnostics.readable) Icons.Default.CheckCircle else Icons.Default.Error,
            label = "可读",
            value = if (diagnostics.readable) "是" else diagnostics.unavailableReason ?: "否",
        )
        // A null file path is shown as "-".
        MdbxDiagnosticRow(
            icon = Icons.Default.Folder,
            label = "文件",
            value = diagnostics.filePath ?: "-",
        )
    }
}
