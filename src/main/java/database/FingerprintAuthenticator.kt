/*
 * Gates and runs biometric unlock: availability is checked in layers (the package feature flag,
 * then FingerprintManager hardware and enrolment, then BiometricManager with strong biometrics
 * only), and authentication shows the system BiometricPrompt, whose outcome goes to one of three
 * caller lambdas. Availability checks and status text use the same allowed-authenticator constant
 * as the prompt, so a device reported ready is asked for the same authenticator class it was
 * tested against. On Vivo devices the helper's under-display check only adds log lines or a status
 * suffix and never changes whether authentication is allowed.
 */
package database

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import raltatix.ru.monica.R

class FingerprintAuthenticator(private val context: Context) {
    
    companion object {
        /**
         * Strong (class 3) biometrics only; both canAuthenticate and the prompt use it, so checks
         * and prompt agree.
         */
        private const val DEFAULT_ALLOWED_AUTHENTICATORS = BIOMETRIC_STRONG
    }
    
    // Vivo 专用检测器
    private val vivoChecker = VivoFingerprintHelper(context)
    
    /**
     * 检查指纹认证是否可用
     * Vivo 设备额外记录屏下指纹检测信息
     */
    fun isFingerprintAuthReady(): Boolean {
        val biometricManager = BiometricManager.from(context)

        // 前置条件
        val hasSystemFeature = hasFingerprintFeature() && isFingerprintHardwareReady()

        // The feature flag and FingerprintManager must both agree before BiometricManager is
        // consulted, so a device whose only strong biometric is face or iris reports not ready.
        if (!hasSystemFeature) return false

        val canAuth = biometricManager.canAuthenticate(DEFAULT_ALLOWED_AUTHENTICATORS)

        // Vivo 设备：记录屏下指纹检测结果，结果仍以系统 API 为准
        if (VivoFingerprintHelper.isVivo) {
            android.util.Log.d("FingerprintAuth", "Vivo device detected: ${VivoFingerprintHelper.getModel()}")
            val hasUnderDisplayFp = vivoChecker.hasUnderDisplayFingerprint()
            android.util.Log.d("FingerprintAuth", "Has under-display fingerprint: $hasUnderDisplayFp")
        }

        // Only BIOMETRIC_SUCCESS yields true; not enrolled, no hardware, hardware unavailable and
        // any other code all yield false.
        return when (canAuth) {
            BIOMETRIC_SUCCESS -> true
            BIOMETRIC_ERROR_NONE_ENROLLED -> false
            BIOMETRIC_ERROR_NO_HARDWARE -> false
            else -> false
        }
    }
    
    fun isBiometricAvailable(): Boolean = isFingerprintAuthReady()

    /**
     * 使用系统原生 BiometricPrompt 认证
     */
    fun authenticate(
        activity: FragmentActivity,
        title: String = context.getString(R.string.fingerprint_auth_title),
        subtitle: String = context.getString(R.string.fingerprint_auth_subtitle),
        description: String = context.getString(R.string.fingerprint_auth_description),
        negativeButtonText: String = context.getString(R.string.cancel),
        onSuccess: () -> Unit,
        onError: (errorCode: Int, errorMessage: String) -> Unit,
        onCancel: () -> Unit
    ) {
        // Main-thread executor, so onSuccess, onError and onCancel run on the UI thread.
        val executor = ContextCompat.getMainExecutor(context)

        val biometricPrompt = BiometricPrompt(
            activity,
            executor,
            FingerprintAuthCallback(onSuccess, onCancel, onError)
        )

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setDescription(description)
            .setAllowedAuthenticators(
                DEFAULT_ALLOWED_AUTHENTICATORS
            )
            .setConfirmationRequired(false)

        PromptHelper.configure(context, promptInfo)

        // Set after PromptHelper.configure, so this text replaces any negative text set there;
        // with only strong biometrics allowed, build() rejects an empty negative text, so an empty
        // argument makes authenticate throw.
        promptInfo.setNegativeButtonText(negativeButtonText)

        biometricPrompt.authenticate(promptInfo.build())
    }

    private class FingerprintAuthCallback(
        private val onSuccess: () -> Unit,
        private val onCancel: () -> Unit,
        private val onError: (errorCode: Int, errorMessage: String) -> Unit
    ) : BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            onSuccess()
        }

        /**
         * User cancel and the negative button both go to onCancel; every other code, such as
         * lockout or timeout, reaches onError with the system message.
         */
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            when (errorCode) {
                BiometricPrompt.ERROR_USER_CANCELED,
                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> onCancel()
                else -> onError(errorCode, errString.toString())
            }
        }

        /**
         * A rejected finger only triggers this; the prompt stays open and the caller hears nothing
         * until success or a terminal error.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
        }
    }
    
    /**
     * 获取生物识别状态信息
     */
    fun getBiometricStatusText(): String {
        val biometricManager = BiometricManager.from(context)
        
        // A missing feature flag maps to no hardware; a FingerprintManager that reports no
        // hardware or no enrolled fingerprints maps to not enrolled, so both cases show the
        // not-enrolled text.
        val statusCode = when {
            !hasFingerprintFeature() -> BIOMETRIC_ERROR_NO_HARDWARE
            !isFingerprintHardwareReady() -> BIOMETRIC_ERROR_NONE_ENROLLED
            else -> biometricManager.canAuthenticate(DEFAULT_ALLOWED_AUTHENTICATORS)
        }
        
        val baseText = when (statusCode) {
            BIOMETRIC_SUCCESS -> context.getString(R.string.fingerprint_available)
            BIOMETRIC_ERROR_NONE_ENROLLED -> context.getString(R.string.fingerprint_not_enrolled)
            BIOMETRIC_ERROR_NO_HARDWARE -> context.getString(R.string.fingerprint_not_supported)
            BIOMETRIC_ERROR_HW_UNAVAILABLE -> context.getString(R.string.fingerprint_hardware_unavailable)
            else -> context.getString(R.string.fingerprint_status_unknown)
        }

        // Vivo 设备且有屏下指纹时追加提示
        return if (VivoFingerprintHelper.isVivo && vivoChecker.hasUnderDisplayFingerprint()) {
             baseText + " (屏下指纹)"
        } else {
            baseText
        }
    }
    
    /**
     * 检查是否启用自定义认证界面
     * 自定义指纹提示弹窗已关闭，始终使用系统原生的生物识别弹窗。
     */
    fun isCustomPromptEnabled(): Boolean {
        return false
    }

    /**
     * 检查设备是否具备指纹硬件并已录入指纹。
     */
    private fun isFingerprintHardwareReady(): Boolean {
        val fingerprintManager =
            context.getSystemService(FingerprintManager::class.java) ?: return false
        return fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()
    }

    /**
     * 检查系统是否报告指纹特性。
     */
    private fun hasFingerprintFeature(): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
    }
}
