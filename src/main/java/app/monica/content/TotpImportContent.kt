/*
 * Turns a scanned QR payload into stored TOTP entries. The scanner hands its text to TotpParser,
 * and the outcome decides between saving one entry, saving a deduplicated batch, or showing an
 * error toast. Each save goes through the view model, with storage targets derived from the
 * currently selected filter and a title taken from the first non-blank of label, issuer and
 * account name. The scanner is popped after each scan, and save results arrive later through
 * callbacks that show toasts.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.media.TotpParseOutcome
import app.media.TotpParseResult
import app.media.TotpParser
import app.ui.screens.QrScannerScreen
import app.vault2.CategoryFilter as TotpSource
import app.vault2.TotpViewModel
import raltatix.ru.monica.data.model.StorageTarget
import raltatix.ru.monica.data.model.TotpData

class TotpImportContent(
    private val totpViewModel: TotpViewModel,
    private val navController: NavController
) {
    @Composable
    fun renderContent(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Captured during composition because the scan callback runs outside composition, where
        // LocalContext cannot be read.
        val context = LocalContext.current

        QrScannerScreen(
            onScanned = { qrData ->
                handleQrData(totpViewModel, context, navController, qrData)
            },
            onNavigateBack = {
                onDismiss(navController)
            }
        )
    }

    /**
     * Always returns a single target, derived from the filter selected when the save happens.
     * KeePass starred and uncategorized views save to the database with a null group, and the
     * matching Mivera views save to the vault with a null folder. For example, a
     * KeePassGroupFilter keeps both its database id and group path.
     */
    private fun resolveTargets(viewModel: TotpViewModel): List<StorageTarget> {
        return when (val source = viewModel.selectedTargetFlow().value) {
            TotpSource.All -> listOf(StorageTarget.MonicaLocal(null))
            is TotpSource.Custom -> listOf(StorageTarget.MonicaLocal(source.id))
            is TotpSource.KeePassDatabaseFilter -> listOf(StorageTarget.KeePass(source.databaseId, null))
            is TotpSource.KeePassGroupFilter -> listOf(StorageTarget.KeePass(source.databaseId, source.groupPath))
            is TotpSource.KeePassStarred -> listOf(StorageTarget.KeePass(source.databaseId, null))
            is TotpSource.KeePassUncategorized -> listOf(StorageTarget.KeePass(source.databaseId, null))
            is TotpSource.MiveraVaultFilter -> listOf(StorageTarget.Mivera(source.vaultId, null))
            is TotpSource.MiveraFolderFilter -> listOf(StorageTarget.Mivera(source.vaultId, source.folderId))
            is TotpSource.MiveraStarred -> listOf(StorageTarget.Mivera(source.vaultId, null))
            is TotpSource.MiveraUncategorized -> listOf(StorageTarget.Mivera(source.vaultId, null))
            // Every local or cross-source view without a specific folder stores into local storage
            // with a null id, the same as All.
            TotpSource.Local,
            TotpSource.Starred,
            TotpSource.Uncategorized,
            TotpSource.LocalStarred,
            TotpSource.LocalUncategorized,
                -> listOf(StorageTarget.MonicaLocal(null))
            is TotpSource.MdbxDatabaseFilter -> listOf(StorageTarget.Mdbx(source.databaseId))
            is TotpSource.MdbxFolderFilter -> listOf(StorageTarget.Mdbx(source.databaseId, source.folderId))
        }
    }

    /**
     * If the label and issuer are blank, the account name becomes the title. If all three are
     * blank, the localized default title is used.
     */
    private fun resolveTitle(context: Context, parsed: TotpParseResult): String {
        return parsed.label.takeUnless { it.isBlank() }
            ?: parsed.totpData.issuer.takeUnless { it.isBlank() }
            ?: parsed.totpData.accountName.takeUnless { it.isBlank() }
            ?: context.getString(ResourceIds.totp_default_title)
    }

    private fun saveItem(
        viewModel: TotpViewModel,
        title: String,
        data: TotpData,
        onComplete: (Boolean) -> Unit
    ) {
        // Always creates a new entry (null id) with empty notes and not marked favourite. The
        // outcome is reported only through onComplete.
        viewModel.saveTotp(
            id = null,
            title = title,
            notes = "",
            totpData = data,
            isFavorite = false,
            targets = resolveTargets(viewModel),
            onComplete = onComplete
        )
    }

    private fun showResultToast(context: Context, title: String, success: Boolean) {
        val message = if (success) {
            context.getString(ResourceIds.totp_saved, title)
        } else {
            context.getString(ResourceIds.totp_save_failed, title)
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private fun handleQrData(
        viewModel: TotpViewModel,
        context: Context,
        navController: NavController,
        qrData: String
    ) {
        // Parsing covers one entry, a batch, an unsupported format, or unreadable data, and each
        // case below handles exactly one of these.
        val outcome = TotpParser.parse(qrData)

        when (outcome) {
            is TotpParseOutcome.Single -> {
                val title = resolveTitle(context, outcome.result)
                // The secret is looked up exactly as parsed, without the trimming the batch branch
                // applies. A match only shows the existing entry's title and saves nothing.
                val existingTotp = viewModel.findBySecret(outcome.result.totpData.secret)

                if (existingTotp != null) {
                    Toast.makeText(
                        context,
                        context.getString(ResourceIds.totp_duplicate_exists, existingTotp.title),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    saveItem(viewModel, title, outcome.result.totpData) { success ->
                        showResultToast(context, title, success)
                    }
                }
            }

            is TotpParseOutcome.Multi -> {
                // These counters feed the batch toast. imported grows only in save callbacks,
                // skipped counts repeats within the scan plus secrets already stored, and
                // skippedEmptySecret counts blank secrets plus failed saves.
                var imported = 0
                var skipped = 0
                var skippedEmptySecret = 0
                val seenSecrets = mutableSetOf<String>()
                val toSave = mutableListOf<Pair<String, TotpData>>()

                for (parsed in outcome.results) {
                    // The trimmed secret is used only for deduplication and lookup. The saved
                    // TotpData keeps the secret as parsed.
                    val normalizedSecret = parsed.totpData.secret.trim()
                    if (normalizedSecret.isBlank()) {
                        skippedEmptySecret += 1
                        continue
                    }
                    // add returns false for a secret already seen in this scan, so only the first
                    // occurrence can be saved.
                    if (!seenSecrets.add(normalizedSecret)) {
                        skipped += 1
                        continue
                    }
                    if (viewModel.findBySecret(normalizedSecret) != null) {
                        skipped += 1
                        continue
                    }
                    toSave += resolveTitle(context, parsed) to parsed.totpData
                }

                // With nothing to save, the toast is shown at once. For example, two blank secrets
                // and one already stored give imported 0, skipped 1 and skippedEmptySecret 2.
                if (toSave.isEmpty()) {
                    Toast.makeText(
                        context,
                        context.getString(ResourceIds.totp_batch_result, imported, skipped, skippedEmptySecret),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // Counts settled callbacks so that exactly one toast appears, after the last
                    // save reports. For example, with three saves where two succeed, the toast
                    // fires on the third callback showing imported 2, and the failure adds 1 to
                    // skippedEmptySecret.
                    var finished = 0
                    for ((title, data) in toSave) {
                        saveItem(viewModel, title, data) { success ->
                            finished += 1
                            if (success) {
                                imported += 1
                            } else {
                                // failed saves are reported together with the invalid entries
                                skippedEmptySecret += 1
                            }
                            // Report once every save has settled
                            if (finished == toSave.size) {
                                Toast.makeText(
                                    context,
                                    context.getString(
                                        ResourceIds.totp_batch_result,
                                        imported,
                                        skipped,
                                        skippedEmptySecret
                                    ),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }
            }

            // A recognized but unsupported format gets its own message, separate from unreadable
            // data.
            TotpParseOutcome.Unsupported -> {
                Toast.makeText(
                    context,
                    context.getString(ResourceIds.totp_qr_unsupported),
                    Toast.LENGTH_SHORT
                ).show()
            }

            TotpParseOutcome.Invalid -> {
                Toast.makeText(
                    context,
                    context.getString(ResourceIds.totp_qr_unknown),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Runs for every outcome immediately after the saves are started, without waiting for
        // their callbacks. The later toasts use the context captured earlier.
        navController.popBackStack()
    }

    private fun onDismiss(navController: NavController) {
        navController.popBackStack()
    }
}
