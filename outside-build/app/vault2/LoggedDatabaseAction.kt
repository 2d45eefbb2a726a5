/*
 * Wraps the reload of one vault in begin, success and failure logging under the given category,
 * operation and target. On success, it logs success and returns the SyncResult. On any Exception,
 * it first runs the view model's failure handler, then logs the failure, then rethrows the same
 * exception, so callers still see it.
 */
package app.vault2

import kotlinx.coroutines.withContext
import app.sync.AppLogger
import app.vault2.LocalKeePassViewModel.SyncResult

internal class LoggedDatabaseAction(
    private val category: String,
    private val operation: String,
    private val target: String,
    private val silent: Boolean,
    private val vm: LocalKeePassViewModel,
    private val vaultId: Long
) {

    suspend operator fun invoke(): SyncResult {
        val startTime = AppLogger.begin(category, operation, target, "silent=$silent")
        val logResult: SyncResult = try {
            withContext(w7.b0_2.b()) {
                vm.reloadDatabase(vaultId)
            }.also {
                AppLogger.success(category, operation, target, startTime)
            }
        } catch (e: Exception) {
            withContext(w7.b0_2.b()) {
                vm.handleFailure(vaultId, e)
            }
            AppLogger.failure(category, operation, target, startTime, e)
            throw e
        }
        return logResult
    }
}
