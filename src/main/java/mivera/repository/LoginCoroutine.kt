/*
 * Runs one password login attempt and turns every outcome into a LoginResult. The email is trimmed
 * once, and that trimmed value is used for both the auth request and the success handling. A
 * failed Result is logged and mapped to a user message. A successful AuthResult decides between
 * finishing the session in the repository, asking for a second factor, or asking for a captcha.
 * Exceptions thrown along the way are caught and returned as an Error, so callers get a
 * LoginResult instead of an exception.
 */
package mivera.repository

import android.util.Log
import mivera.api.ClientOptions
import mivera.api.DeviceInfo
import mivera.crypto.KdfMemoryException
import mivera.repository.MiveraRepository.LoginResult
import mivera.sync.AuthResult
import kotlinx.coroutines.CoroutineScope

internal class LoginCoroutine(
    private val email: String,
    private val serverUrl: String?,
    private val repo: MiveraRepository,
    private val password: String,
    private val secret: String,
    private val device: DeviceInfo,
) {
    public final suspend operator fun invoke(
        scope: CoroutineScope,
    ): LoginResult {
        try {
            val emailadr = email.trim()
            val fayth = "开始登录 Mivera: $emailadr"

            // A null or blank server URL falls back to the public Mivera vault.
            val vaultUrl =
                serverUrl?.takeIf { it.isNotBlank() } ?: "https://vault.mivera.com"

            // The secret goes out as the captcha response and the device type as the client id,
            // with default ClientOptions.
            val authResult = repo.authService.login(
                email = emailadr,
                password = password,
                serverUrl = vaultUrl,
                clientId = device.type,
                options = ClientOptions(),
                captchaResponse = secret,
            )

            val isFailure = authResult.isFailure

            if (isFailure) {
                Log.e(
                    "MiveraRepository",
                    "登录失败",
                    authResult.exceptionOrNull(),
                )
                return LoginResult.Error(
                    MiveraRepository.toUserMessage(authResult.exceptionOrNull()?.message),
                )
            } else {
                // The safe cast leaves re nullable, so a null or non-AuthResult value reaches the
                // else branch. That branch throws NoWhenBranchMatchedException, a
                // RuntimeException, which the Exception catch below turns into an Error.
                var re = authResult.getOrNull() as? AuthResult
                return when (re) {
                    is AuthResult.Success -> {
                        return repo.handleSuccess(
                            re = re,
                            email = emailadr,
                            deviceInfo = device,
                        )
                    }

                    is AuthResult.TwoFactorRequired -> {
                        // The whole challenge is returned alongside its providers so that it can
                        // be handed back for the second step, which takes an
                        // AuthResult.TwoFactorRequired.
                        return LoginResult.TwoFactorRequired(
                            re.twoFactorProviders,
                            re,
                        )
                    }

                    is AuthResult.CaptchaRequired -> {
                        return LoginResult.CaptchaRequired(
                            re.message, re.siteKey
                        )
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        } catch (iae: KdfMemoryException) {
            Log.e(
                "MiveraRepository",
                "登录 KDF 内存不足",
                iae,
            )
            return LoginResult.Error(
                MiveraRepository.toUserMessage(iae.message),
            )
        } catch (iae: Exception) {
            Log.e(
                "MiveraRepository",
                "登录异常",
                iae,
            )
            return LoginResult.Error(
                MiveraRepository.toUserMessage(iae.message),
            )
        }
    }
}
