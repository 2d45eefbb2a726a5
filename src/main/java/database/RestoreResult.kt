/*
 * Bundles restored backup content and its report with flags for config detection, skipping and
 * restart.
 */
package database

import raltatix.ru.monica.data.RestoreReport

internal data class RestoreResult(
    val content: BackupContent,
    val report: RestoreReport,
    val monicaConfigDetected: Boolean,
    val monicaConfigRestoreSkipped: Boolean,
    val restoredMonicaConfigEntries: Int,
    val restartRecommended: Boolean
)
