/*
 * Shows one biometric prompt for the input method and reports the outcome as a broadcast limited
 * to this app's package, then finishes with no closing animation. The settings coroutine started
 * in onCreate and onResume both call startBiometricIfReady, so the prompt starts from whichever of
 * them runs second. The prompt is started at most once. If biometrics are disabled or unavailable,
 * failure is reported without showing a prompt. Success, error, cancel, or an exception from
 * starting the prompt all end in sendResultAndFinish.
 */
package raltatix.ru.monica.ime

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import database.CategoryPreferencesRepository
import database.FingerprintAuthenticator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import raltatix.ru.monica.R
import app.monica.content.ResourceIds

class ImeBiometricAuthActivity : AppCompatActivity() {
    private lateinit var biometricAuthHelper: FingerprintAuthenticator
    private lateinit var settingsManager: CategoryPreferencesRepository
    /**
     * Set only after settings confirm biometrics are usable, so an early onResume cannot open the
     * prompt.
     */
    private var authReady = false
    /**
     * Stops a second post when both the coroutine and onResume pass the guard.
     */
    private var authInProgress = false
    /**
     * Makes sendResultAndFinish act once, even if a callback fires after a result was already
     * sent.
     */
    private var resultSent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ime_biometric_auth)

        biometricAuthHelper = FingerprintAuthenticator(this)
        settingsManager = CategoryPreferencesRepository(this)

        lifecycleScope.launch {
            // Settings are read on the IO dispatcher, and the rest of the coroutine continues on
            // the main thread.
            val settings = withContext(Dispatchers.IO) {
                settingsManager.settingsFlow.first()
            }
            if (!settings.biometricEnabled || !biometricAuthHelper.isBiometricAvailable()) {
                sendResultAndFinish(false, getString(ResourceIds.biometricUnavailable))
                return@launch
            }

            authReady = true
            startBiometricIfReady()
        }
    }

    override fun onResume() {
        super.onResume()
        startBiometricIfReady()
    }

    private fun startBiometricIfReady() {
        if (!authReady || authInProgress || resultSent || isFinishing || isDestroyed) return
        // The coroutine can finish while the activity is not yet resumed; returning here leaves
        // the start to the next onResume call.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        authInProgress = true
        // Posting defers the prompt to a later main-thread message instead of opening it inside
        // the current call.
        window?.decorView?.post { runBiometricAuth() }
    }

    private fun runBiometricAuth() {
        // Checked again because the activity may have finished or sent a result between the post
        // and this run.
        if (resultSent || isFinishing || isDestroyed) return
        val starterResult = runCatching {
            biometricAuthHelper.authenticate(
                activity = this,
                title = getString(ResourceIds.biometricPromptTitle),
                subtitle = getString(ResourceIds.biometricPromptSubtitle),
                negativeButtonText = getString(ResourceIds.biometricPromptNegative),
                description = getString(ResourceIds.biometricPromptDescription),
                onSuccess = { onBiometricSuccess() },
                onError = { code, message -> onBiometricError(code, message) },
                onCancel = { onBiometricCancel() }
            )
        }
        // Only a throw from authenticate itself reaches this block; prompt outcomes arrive through
        // the callbacks.
        starterResult.exceptionOrNull()?.let { error ->
            authInProgress = false
            sendResultAndFinish(false, error.message ?: getString(ResourceIds.biometricUnavailable))
        }
    }

    private fun onBiometricSuccess() {
        sendResultAndFinish(true, null)
    }

    private fun onBiometricError(errorCode: Int, errorMessage: String) {
        sendResultAndFinish(false, getString(ResourceIds.biometricErrorFormat, errorMessage))
    }

    private fun onBiometricCancel() {
        // A cancel reports failure with a null error, while an error sends a formatted message.
        sendResultAndFinish(false, null)
    }

    private fun sendResultAndFinish(success: Boolean, errorMessage: String?) {
        if (resultSent) return
        resultSent = true
        // ImeUnlockActivity uses the same action and extra keys, so either activity's result
        // reaches the same receiver.
        val intent = Intent("raltatix.ru.monica.ime.action.BIOMETRIC_RESULT").apply {
            setPackage(packageName)
            putExtra("extra_ime_biometric_success", success)
            putExtra("extra_ime_biometric_error", errorMessage)
        }
        sendBroadcast(intent)

        // Also sets an activity result, for callers that started this activity for a result.
        setResult(if (success) RESULT_OK else RESULT_CANCELED)
        finish()
        overridePendingTransition(0, 0)
    }
}
