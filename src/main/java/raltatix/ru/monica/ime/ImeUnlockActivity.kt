/*
 * Decides whether the input method may proceed. It reports success at once when no master password
 * is set or the current session is still valid. Otherwise it tries biometrics and falls back to a
 * Compose master-password screen. The result goes out as the same broadcast
 * ImeBiometricAuthActivity sends. UnlockState tracks the active step, resultSent limits it to one
 * broadcast, and onDestroy reports failure if the activity closes without a result.
 */
package raltatix.ru.monica.ime

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import crypto2.CryptoManager
import database.CategoryPreferencesRepository
import database.FingerprintAuthenticator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.monica.content.ResourceIds
import ui.MasterPasswordAuthScreen

/**
 * Lightweight unlock entry for IME inline authentication.
 * This activity only performs biometric/password verification and broadcasts the result to the IME.
 */
class ImeUnlockActivity : AppCompatActivity() {
    private lateinit var securityManager: CryptoManager
    private lateinit var settingsManager: CategoryPreferencesRepository
    private lateinit var biometricAuthHelper: FingerprintAuthenticator
    /**
     * Used when reading settings fails, and passed to both isSessionValid and startSession.
     */
    private var maxAttempts = 5

    /**
     * Moves NONE to BIOMETRIC, then to TRANSITIONING after a failed biometric step, then to
     * PASSWORD; onDestroy resets it to NONE.
     */
    private enum class UnlockState {
        NONE,
        BIOMETRIC,
        TRANSITIONING,
        PASSWORD
    }

    private var state = UnlockState.NONE
    private var resultSent = false
    private var unlockInProgress = false

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent window lets the biometric prompt appear over the app behind it, and the
        // autofill flags keep this activity's views out of autofill.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window.decorView.setImportantForAutofill(android.view.View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)
        findViewById<android.view.View>(android.R.id.content)
            ?.setImportantForAutofill(android.view.View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)

        securityManager = CryptoManager(applicationContext)
        settingsManager = CategoryPreferencesRepository(applicationContext)
        biometricAuthHelper = FingerprintAuthenticator(this)

        // Blocks the main thread until the first settings value arrives, because the session check
        // below needs it; any exception yields 5.
        maxAttempts = runCatching {
            kotlinx.coroutines.runBlocking {
                settingsManager.settingsFlow.first().maxUnlockAttempts
            }
        }.getOrDefault(5)

        // With no master password there is nothing to unlock, so success is reported.
        if (!securityManager.isMasterPasswordSet() || securityManager.isSessionValid(this, maxAttempts)) {
            sendResultAndFinish(success = true)
            return
        }

        lifecycleScope.launch {
            val settings = settingsManager.settingsFlow.first()
            if (settings.biometricEnabled && biometricAuthHelper.isBiometricAvailable()) {
                startBiometricAuth()
            } else {
                showPasswordAuthentication()
            }
        }
    }

    override fun onDestroy() {
        state = UnlockState.NONE
        // A close without a result, such as from the system, still broadcasts failure; a
        // configuration change is skipped because the activity is recreated.
        if (!resultSent && !isChangingConfigurations) {
            sendResultAndFinish(success = false)
        }
        super.onDestroy()
    }

    private fun sendResultAndFinish(success: Boolean, errorMessage: String? = null) {
        if (resultSent) return
        resultSent = true
        // Unlike ImeBiometricAuthActivity, this sets no activity result, and the error extra is
        // null unless a caller passes one.
        val intent = Intent("raltatix.ru.monica.ime.action.BIOMETRIC_RESULT").apply {
            setPackage(packageName)
            putExtra("extra_ime_biometric_success", success)
            putExtra("extra_ime_biometric_error", errorMessage)
        }
        sendBroadcast(intent)
        finish()
    }

    /**
     * Opens the password screen, not another prompt, after 300 ms. unlockInProgress lets only the
     * first failure schedule it.
     */
    private fun scheduleBiometricAuth() {
        if (resultSent || unlockInProgress) return
        unlockInProgress = true
        state = UnlockState.TRANSITIONING
        window?.decorView?.postDelayed({
            // Checked again because the activity may have finished during the 300 ms delay.
            if (!resultSent && !isFinishing && !isDestroyed) {
                showPasswordAuthentication()
            }
        }, 300)
    }

    private fun startBiometricAuth() {
        // Starting only from NONE means a repeated call cannot open a second prompt.
        if (resultSent || state != UnlockState.NONE) return
        state = UnlockState.BIOMETRIC
        biometricAuthHelper.authenticate(
            activity = this,
            title = getString(ResourceIds.unlockTitle),
            subtitle = getString(ResourceIds.biometricSubtitle),
            negativeButtonText = getString(ResourceIds.cancel),
            onSuccess = { onBiometricSuccess() },
            onError = { _, errorMessage -> onBiometricError(0, errorMessage) },
            onCancel = { onBiometricCancel() }
        )
    }

    private fun onBiometricSuccess() {
        // A biometric match counts only if the master key is restored. An exception is treated as
        // false, which sends the user to the password screen.
        val hasKey = runCatching { securityManager.restoreMasterKey() }.getOrDefault(false)
        if (!hasKey) {
            scheduleBiometricAuth()
            return
        }
        // The session is started with the same maxAttempts value used by isSessionValid in
        // onCreate.
        securityManager.startSession(maxAttempts)
        sendResultAndFinish(success = true)
    }

    private fun onBiometricError(errorCode: Int, errorMessage: String) {
        // Error and cancel both fall back to the password screen without reporting failure.
        scheduleBiometricAuth()
    }

    private fun onBiometricCancel() {
        scheduleBiometricAuth()
    }

    private fun showPasswordAuthentication() {
        // Stops the screen from being composed twice if a delayed fallback arrives after the
        // screen is already shown.
        if (resultSent || state == UnlockState.PASSWORD) return
        state = UnlockState.PASSWORD
        setContent {
            // Replaces the window content with the password screen. The password check goes to
            // verifyMasterPassword. A successful check starts a session and reports success, and
            // navigating back reports failure.
            MasterPasswordAuthScreen(
                settingsFlow = settingsManager.settingsFlow,
                activityTitle = getString(ResourceIds.unlockTitle),
                backContentDescription = getString(ResourceIds.cancel),
                passwordLabelOverride = getString(ResourceIds.passwordLabel),
                confirmPasswordLabelOverride = getString(ResourceIds.confirmPasswordLabel),
                enterPasswordTextOverride = getString(ResourceIds.enterPassword),
                setMasterPasswordTextOverride = getString(ResourceIds.setMasterPassword),
                passwordMismatchTextOverride = getString(ResourceIds.passwordMismatch),
                unlockButtonTextOverride = getString(ResourceIds.unlockButton),
                authenticateTextOverride = getString(ResourceIds.authenticate),
                forgotPasswordTextOverride = getString(ResourceIds.forgotPassword),
                passwordVerifier = { password: String ->
                    securityManager.verifyMasterPassword(password)
                },
                onAuthSuccess = {
                    securityManager.startSession(maxAttempts)
                    sendResultAndFinish(success = true)
                },
                onNavigateBack = {
                    sendResultAndFinish(success = false)
                },
                autofillPackageName = getString(ResourceIds.autofillLabel)
            )
        }
    }
}
