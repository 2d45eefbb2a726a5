package mivera.sync

import mivera.api.ServerUrlResolver

/**
 * Outcome of a login step. Key material is hex; encryptedSymmetricKey is the account key as the
 * server sent it, opened with symmetricKeyHex (the stretched master key).
 */
sealed class AuthResult {

    data class Success(
        val accessToken: String,
        val refreshToken: String?,
        val expiresIn: Int,
        val masterKey: String,
        val symmetricKeyHex: String,
        val encryptedSymmetricKey: String,
        val kdfType: Int,
        val kdfIterations: Int,
        val kdfMemory: Int?,
        val kdfParallelism: Int?,
        val serverConfig: ServerUrlResolver.ServerConfig,
        val twoFactorToken: String? = null,
    ) : AuthResult()

    /**
     * The server wants a second factor; the keys derived so far are kept, so the code alone
     * finishes the login.
     */
    open class TwoFactorRequired(
        val email: String,
        val passwordHash: String,
        val tempMasterKey: String,
        val tempStretchedKey: String,
        val twoFactorProviders: List<String>,
        val kdfType: Int,
        val kdfIterations: Int,
        val kdfMemory: Int?,
        val kdfParallelism: Int?,
        val authHeaderProfile: ServerUrlResolver.ClientHeaderProfile,
        val diagnosticAttemptId: String?,
    ) : AuthResult()

    /**
     * The server sent a one-time code to the account's email to confirm this device; it is
     * submitted through submitNewDeviceOtp.
     */
    class NewDeviceOtpRequired(
        email: String,
        passwordHash: String,
        tempMasterKey: String,
        tempStretchedKey: String,
        kdfType: Int,
        kdfIterations: Int,
        kdfMemory: Int?,
        kdfParallelism: Int?,
        authHeaderProfile: ServerUrlResolver.ClientHeaderProfile,
        diagnosticAttemptId: String?,
    ) : TwoFactorRequired(
        email, passwordHash, tempMasterKey, tempStretchedKey, emptyList(),
        kdfType, kdfIterations, kdfMemory, kdfParallelism, authHeaderProfile, diagnosticAttemptId,
    )

    data class CaptchaRequired(
        val message: String,
        val siteKey: String?,
    ) : AuthResult()
}
