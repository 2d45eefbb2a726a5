/*
 * Decrypts each stored password entry, cancels the run if any entry fails, then passes the
 * decrypted list, all vault items and the backup preferences to WebDavHelper.createBackup.
 * AppLogger records the start and a timing mark first, then either a success line with counts or
 * the failure, and the failure is rethrown to the caller.
 */
package app.ui.screens

import app.vault.ItemRepository
import app.vault.PasswordSyncRepository
import app.sync.AppLogger
import crypto2.CryptoManager
import android.content.Context
import android.util.Log
import database.BackupSourceMode
import database.WebDavHelper
import s0.a1_2
import raltatix.ru.monica.data.BackupPreferences
import raltatix.ru.monica.data.BackupReport

/**
 * 解密本地密码用于备份。对无法解密的条目：
 * - 记录其名称，并以空密码占位；
 * - 只要有一条无法解密，就抛错，整次备份取消。
 */
suspend fun verifyPasswords(
    jobId: String, sourceId: String, runId: String,
    passwordRepository: PasswordSyncRepository,
    context: Context,
    vaultRepository: ItemRepository,
    settings: WebDavHelper,
    installSecretProvider: a1_2<BackupPreferences>
): BackupReport {
    AppLogger.markStarted(jobId, sourceId, runId)
    val t0 = AppLogger.startTiming(jobId, sourceId, runId)
    try {
        val rawList = passwordRepository.loadAllEntries()
        val crypto = CryptoManager(context)
        val errors = mutableListOf<String>()
        // The catch keeps the mapping going, so every failing entry is counted before the check
        // below throws.
        val list = rawList.map { entry ->
            try {
                val pwdPlain = crypto.decrypt(entry.password)
                entry.copy(password = pwdPlain)
            } catch (e: Exception) {
                Log.w("WebDavBackupScreen", "无法解密密码 ${entry.title}: ${e.message}")
                // Fallback label for the error list: a blank title uses the website, then the
                // username, so title "" and website "a.org" records "a.org".
                val title = entry.title
                    .ifBlank { entry.website }
                    .ifBlank { entry.username }
                errors.add(title)
                entry.copy(password = "")
            }
        }.let { rawList ->
            // 不将无法解密的条目以密文写入备份，整次备份取消
            if (errors.isNotEmpty()) {
                throw IllegalStateException("有 ${errors.size} 条密码无法解密，已取消备份。请先用主密码解锁 Monica 后重新备份。")
            }
            rawList
        }
        val secureItemsToBackup = vaultRepository.getAllItems()
        val hasAppIssues = getBackupPreferences(installSecretProvider)
        val verResult = settings.createBackup(list, secureItemsToBackup, hasAppIssues, true, true, BackupSourceMode.MONICA_LOCAL_ONLY)
        AppLogger.logSuccess(jobId, sourceId, runId, t0, "passwords=${list.size} secureItems=${secureItemsToBackup.size} hasIssues=${verResult.hasIssues}")
        return verResult
    } catch (e: Exception) {
        AppLogger.logFailure(jobId, sourceId, runId, t0, e)
        // The IllegalStateException from the decrypt check also lands here, so it is logged as a
        // failure before it reaches the caller.
        throw e
    }
}
