/*
 * Runs the provider side of a credential transfer. It reads an import request from the launching
 * intent, checks that its caller resolves, and lets the user pick an export format. Preparing
 * needs the master password or a strong biometric; once either passes, performExport builds an
 * ExportResult whose counts are shown for review, and confirmExport sends its payload back through
 * IntentHandler and finishes. Screen state lives in Compose state fields, and onStop, a format
 * change or finishWithError discard any prepared result, so nothing is sent without a fresh
 * preparation and check.
 */
package raltatix.ru.monica.credentialexchange

import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material.icons.filled.VerifiedUser

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager

import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import dialogs.MasterPasswordDialog

import exchange.CallerResolver
import exchange.ExportRateLimiter

import androidx.credentials.providerevents.IntentHandler
import androidx.credentials.providerevents.exception.ImportCredentialsCancellationException
import androidx.credentials.providerevents.exception.ImportCredentialsException
import androidx.credentials.providerevents.exception.ImportCredentialsUnknownCallerException
import androidx.credentials.providerevents.exception.ImportCredentialsUnknownErrorException
import androidx.credentials.providerevents.transfer.ProviderImportCredentialsRequest
import androidx.credentials.providerevents.transfer.ProviderImportCredentialsResponse

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import raltatix.ru.monica.R

import crypto2.CryptoManager as SecurityManager

import raltatix.ru.monica.data.AppLanguage
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.ThemeMode

import app.palette.AppTheme

import database.LocaleContextWrapper
import database.CategoryPreferencesRepository as SettingsManager

class CredentialExportActivity : FragmentActivity() {
    /**
     * Created on first use. runChecks asks it whether a master password exists, and startExport
     * verifies the typed password with it on the IO dispatcher.
     */
    private val viewModel: SecurityManager by lazy { SecurityManager(this) }
    /**
     * Set in onCreate only after the request parses and its caller resolves. performExport and
     * confirmExport return without acting while it is null.
     */
    private var request: ProviderImportCredentialsRequest? = null
    /**
     * performExport records the format id when it prepares a result, and confirmExport sends only
     * while isAllowed still accepts that id. reset is called wherever a prepared result is
     * dropped: onStop, a format change, a failed export and finishWithError.
     */
    private val rateLimiter = ExportRateLimiter()
    /**
     * Holds the latest launched coroutine. performExport, started from inside startExport's job,
     * replaces it, so a cancel in onStop or finishWithError stops whichever step is running.
     */
    private var exportJob: Job? = null
    /**
     * These fields are Compose state, so assigning them from callbacks or coroutines recomposes
     * ExportScreen.
     */
    private var selectedFormat by mutableStateOf(ExportFormat.defaultFormat())
    private var errorMessage by mutableStateOf<String?>(null)
    private var password by mutableStateOf("")
    private var passwordVisible by mutableStateOf(false)
    /**
     * Non-null means a result is prepared and waiting for confirmation, and the bottom button then
     * confirms instead of preparing again.
     */
    private var exportResult by mutableStateOf<CredentialExporter.ExportResult?>(null)
    private var isExporting by mutableStateOf(false)
    private var showDialog by mutableStateOf(false)

    override fun attachBaseContext(newBase: Context) {
        // Reads the first emitted settings synchronously because the base context must be wrapped
        // before the activity continues. Any failure while reading falls back to
        // AppLanguage.SYSTEM.
        val languageCode = runBlocking { runCatching { SettingsManager(newBase).settingsFlow.first().language }.getOrDefault(AppLanguage.SYSTEM) }
        super.attachBaseContext(LocaleContextWrapper.createLocalizedContext(newBase, languageCode))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Excluding the whole view tree from autofill keeps the password field away from autofill
        // services.
        window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        // On Android 12 and later, non-system overlay windows are hidden while this window is
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.setHideOverlayWindows(true)
        }
        // An exception while reading the request from the intent is treated the same as a missing
        // request.
        val request = runCatching { IntentHandler.retrieveProviderImportCredentialsRequest(intent) }.getOrNull()
        val uri = request?.let { CallerResolver.resolveCaller(this, it) }
        // Without both a parsed request and a resolvable caller, the activity finishes at once
        // with an unknown-caller error and never shows UI.
        if (request == null || uri == null) {
            finishWithError(ImportCredentialsUnknownCallerException(getString(R.string.credential_export_invalid_request)))
            return
        }
        this.request = request
        // Non-null local copies are captured by the setContent lambda, so the composition never
        // reads the mutable request field.
        val exportRequest = request
        val exportUri = uri
        setContent {
            val settingsManager = remember { SettingsManager(this) }
            // Until the settings flow emits, a default AppSettings drives the theme and the
            // biometric flag, so the first frame may use defaults.
            val settingsState = settingsManager.settingsFlow.collectAsState(initial = AppSettings())
            val isDarkTheme = when (settingsState.value.themeMode) {
                ThemeMode.SYSTEM -> isSystemInDarkTheme()
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
            }
            AppTheme(
                darkTheme = isDarkTheme,
                dynamicColor = settingsState.value.dynamicColor,
                customPrimaryColor = settingsState.value.customPrimaryColor,
                customSecondaryColor = settingsState.value.customSecondaryColor
            ) {
                // The resolved caller is shown as the heading and the request's credId beneath it.
                // The biometric setting decides whether the dialog may offer a biometric check.
                ExportScreen(
                    title = exportUri,
                    subtitle = exportRequest.credId,
                    canPrompt = settingsState.value.biometricEnabled
                )
            }
        }
    }

    /**
     * Leaving the foreground drops the prepared result, the typed password, the open dialog and
     * any running job, so returning requires preparing and verifying again.
     */
    override fun onStop() {
        rateLimiter.reset()
        exportResult = null
        password = ""
        showDialog = false
        exportJob?.cancel()
        isExporting = false
        super.onStop()
    }

    /**
     * Draws the review screen: a header naming the caller, the format selector, the summary of a
     * prepared result and any error. The master password dialog is layered over it while
     * showDialog is true.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ExportScreen(title: String, subtitle: String, canPrompt: Boolean) {
        // System back behaves like the close button and answers the caller with a cancellation.
        BackHandler { cancelFromScreen() }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = ::cancel) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    }
                )
            },
            bottomBar = {
                Surface {
                    // One button drives both phases: without a result it starts the checks, and
                    // with one it sends that result.
                    Button(
                        onClick = { if (exportResult != null) confirmExport() else runChecks() },
                        modifier = Modifier.fillMaxWidth().navigationBarsPadding()
                            .padding(12.dp)
                            .heightIn(min = 56.dp),
                        // A prepared result that contains nothing cannot be confirmed
                        enabled = !isExporting && (exportResult == null ||
                            exportResult!!.passwordCount + exportResult!!.passkeyCount > 0),
                        shape = RoundedCornerShape(28.dp)
                    ) {
                        if (isExporting) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(22.dp),
                                color = MaterialTheme.colorScheme.onPrimary,
                                strokeWidth = 2.dp
                            )
                        } else {
                            Icon(
                                imageVector = Icons.Default.Upload,
                                contentDescription = null
                            )
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                        // The label follows the phase, prepare before a result exists and confirm
                        // afterwards. While exporting, the icon is replaced by a spinner.
                        Text(
                            text = stringResource(
                                if (exportResult == null) R.string.credential_export_prepare
                                else R.string.credential_export_confirm
                            )
                        )
                    }
                }
            }
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                Surface(
                    shape = RoundedCornerShape(28.dp),
                    color = MaterialTheme.colorScheme.surfaceContainerLow
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.VerifiedUser,
                            contentDescription = null,
                            modifier = Modifier.size(40.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                        Text(
                            text = stringResource(R.string.credential_export_to, title),
                            style = MaterialTheme.typography.headlineSmall
                        )
                        Text(
                            text = subtitle,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                        Text(text = stringResource(R.string.credential_export_description))
                    }
                }

                ExportFormatSelector(
                    selectedFormat,
                    {
                        // Changing the format discards the prepared result and the limiter record,
                        // so a result is never confirmed under a format other than the one it was
                        // built with.
                        selectedFormat = it
                        exportResult = null
                        rateLimiter.reset()
                        errorMessage = null
                    },
                    !isExporting,
                    true
                )

                // The summary appears only after preparation. The skipped and unsupported lines
                // show only for positive counts.
                when (val result = exportResult) {
                    null -> Unit
                    else -> {
                        ExportSummary(
                            result.passwordCount,
                            result.passkeyCount,
                            result.totpCount,
                            true
                        )
                        if (result.skippedCount > 0) {
                            Text(text = stringResource(R.string.credential_export_skipped, result.skippedCount))
                        }
                        if (result.unsupportedCount > 0) {
                            Text(text = stringResource(R.string.credential_export_unsupported, result.unsupportedCount))
                        }
                        // Matches the disabled button: with zero passwords and zero passkeys there
                        // is nothing to confirm, even when totpCount is positive.
                        if (result.passwordCount + result.passkeyCount == 0) {
                            Text(text = stringResource(R.string.credential_export_empty))
                        }
                    }
                }
                errorMessage?.let {
                    Text(text = it, color = MaterialTheme.colorScheme.error)
                }
            }
        }

        if (showDialog) {
            // Biometrics are offered only when the user's setting allows them and the device
            // reports strong biometrics ready. The check runs again on each recomposition while
            // the dialog is open.
            val showBiometricOption = canPrompt &&
                BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
                    BiometricManager.BIOMETRIC_SUCCESS
            // Confirm needs a non-empty password and no running export. Dismiss clears the
            // password and closes the dialog without answering the caller. startExport sets
            // passwordVisible after a failed verification.
            MasterPasswordDialog(
                title = getString(R.string.verify_identity),
                contentText = getString(R.string.credential_export_description),
                password = password,
                onPasswordChange = { onPasswordEntered(it) },
                onDismiss = { resetState() },
                onConfirm = { startExport() },
                extraFields = getString(R.string.verify),
                icon = Icons.Default.Lock,
                showConfirmButton = password.isNotEmpty() && !isExporting,
                isLoading = false,
                passwordVisible = passwordVisible,
                passwordLabel = getString(R.string.master_password_incorrect),
                showBiometricButton = showBiometricOption,
                onBiometricAuth = if (showBiometricOption && !isExporting) ({ authenticateFromScreen() }) else null
            )
        }
    }

    /**
     * Leaves passwordVisible and any prepared result untouched.
     */
    private fun resetState() {
        password = ""
        showDialog = false
    }

    /**
     * Called by the dialog's confirm button. It verifies the master password and, on a match, goes
     * straight to performExport.
     */
    private fun startExport() {
        if (isExporting) return
        // The password is copied and the state field cleared before the suspend call, so the typed
        // text does not stay in Compose state during verification.
        val currentPassword = password
        password = ""
        isExporting = true
        exportJob = lifecycleScope.launch {
            val verified = try {
                withContext(Dispatchers.IO) {
                    viewModel.verifyMasterPassword(currentPassword)
                }
            } finally {
                // Cleared even if verification throws, so the dialog's confirm button becomes
                // usable again. performExport sets it again for its own work.
                isExporting = false
            }
            if (verified) {
                performExport()
            } else {
                // A wrong password leaves the dialog open and sets passwordVisible. The next
                // keystroke clears it in onPasswordEntered.
                passwordVisible = true
            }
        }
    }

    private fun cancelFromScreen() {
        cancel()
    }

    private fun authenticateFromScreen() {
        authenticate()
    }

    private fun onPasswordEntered(it: String) {
        this.password = it
        passwordVisible = false
    }

    /**
     * Gate before any verification: without a stored master password the dialog is not opened and
     * an error is shown instead. confirmExport also calls it to restart the checks.
     */
    private fun runChecks() {
        errorMessage = null
        if (!viewModel.isMasterPasswordSet()) {
            errorMessage = getString(R.string.master_password_not_set)
            return
        }
        showDialog = true
    }

    /**
     * An alternative to the password: shows a strong-biometric prompt whose success leads to
     * performExport. Only the success callback is overridden, so errors and failed attempts leave
     * the screen as it was.
     */
    private fun authenticate() {
        val executor = ContextCompat.getMainExecutor(this)
        val prompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    // Success is accepted only for a biometric result, only while the activity is
                    // at least STARTED, and only if biometrics are still enabled in settings,
                    // which are read again here on the main thread. Otherwise an error is shown
                    // and nothing is exported.
                    if (result.authenticationType != BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC ||
                        !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) ||
                        !runBlocking { SettingsManager(this@CredentialExportActivity).settingsFlow.first().biometricEnabled }
                    ) {
                        errorMessage = getString(R.string.credential_export_failed)
                        return
                    }
                    performExport()
                }
            }
        )
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.verify_identity))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .setNegativeButtonText(getString(R.string.cancel))
                .build()
        )
    }

    /**
     * Builds the export for the selected format from the request JSON after either check passes.
     * The result is only held for review, and nothing reaches the caller until confirmExport.
     */
    private fun performExport() {
        val currentRequest = request ?: return
        showDialog = false
        password = ""
        passwordVisible = false
        // The record is made before the export starts, stamped with elapsedRealtime, which does
        // not jump when the wall clock is changed.
        rateLimiter.record(selectedFormat.id, SystemClock.elapsedRealtime())
        // The format is captured so that a later selection cannot change which format this job
        // exports.
        val format = selectedFormat
        isExporting = true
        exportJob = lifecycleScope.launch {
            try {
                val result = CredentialExporter(this@CredentialExportActivity).export(
                    format,
                    currentRequest.request.requestJson
                )
                exportResult = result
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed export also clears the limiter record, so the next attempt starts from
                // a fresh preparation.
                rateLimiter.reset()
                errorMessage = getString(R.string.credential_export_failed)
            } finally {
                isExporting = false
            }
        }
    }

    /**
     * Second phase: sends the prepared payload to the caller.
     */
    private fun confirmExport() {
        val currentRequest = request ?: return
        val result = exportResult ?: return
        val target = CallerResolver.resolveCaller(this, currentRequest)
        // The caller must still resolve and the prepared export must still be allowed for this format
        if (target == null || !rateLimiter.isAllowed(selectedFormat.id, SystemClock.elapsedRealtime())) {
            // If either check fails, the prepared result is dropped and runChecks reopens the
            // password dialog, so the user must verify and prepare again.
            exportResult = null
            runChecks()
            return
        }
        // The result is captured and the field cleared before launching, and isExporting disables
        // the button, so another tap cannot send the same result again.
        exportResult = null
        isExporting = true
        exportJob = lifecycleScope.launch {
            try {
                val data = Intent()
                // The response is written into the intent through IntentHandler with the request's
                // uri on the IO dispatcher. The filled intent is then returned with RESULT_OK.
                withContext(Dispatchers.IO) {
                    IntentHandler.setImportCredentialsResponse(this@CredentialExportActivity, currentRequest.uri, data, ProviderImportCredentialsResponse(result.payload))
                }
                setResult(RESULT_OK, data)
                finish()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure while sending ends the activity with an unknown error instead
                // of leaving the caller waiting.
                finishWithError(ImportCredentialsUnknownErrorException(getString(R.string.credential_export_failed)))
            }
        }
    }

    private fun cancel() {
        finishWithError(ImportCredentialsCancellationException())
    }

    /**
     * Shared exit for cancellation and errors: drops prepared data and any running job, then
     * returns the exception inside the result intent.
     */
    private fun finishWithError(error: ImportCredentialsException) {
        rateLimiter.reset()
        exportResult = null
        exportJob?.cancel()
        val data = Intent().also {
            IntentHandler.setImportCredentialsException(it, error)
        }
        // The result code is RESULT_OK here too; the caller learns of the failure from the
        // exception stored in the intent.
        setResult(RESULT_OK, data)
        finish()
    }
}
