/*
 * Completes a login that stopped at a second-factor challenge and maps the server's answer to a
 * LoginResult. The token is sent either to the new-device OTP call or to the numbered two-factor
 * provider given by mode, and both use the same resolved server URL. A failed Result is logged and
 * returned as an Error. A successful answer can still ask for a captcha or another factor, and a
 * full success is finished by the repository using the email carried in the pending challenge.
 * Exceptions are caught and returned as an Error rather than thrown.
 */
package mivera.repository

import android.util.Log
import mivera.api.ClientOptions
import mivera.api.DeviceInfo
import mivera.crypto.KdfMemoryException
import mivera.repository.MiveraRepository.LoginResult
import mivera.sync.AuthResult
import kotlinx.coroutines.CoroutineScope

internal class TwoStepLoginCoroutine(
    private val customServerUrl: String?,
    private val mode: Int,
    private val repo: MiveraRepository,
    private val providers: AuthResult.TwoFactorRequired,
    private val token: String,
    private val password: String,
    private val device: DeviceInfo,
) {
    public final suspend operator fun invoke(
        scope: CoroutineScope,
    ): LoginResult {
        try {
            var result: Result<AuthResult>
            // A null or blank custom URL falls back to the public Mivera vault, matching the first
            // login step.
            val serverUrl =
                customServerUrl?.takeIf { it.isNotBlank() }
                    ?: "https://vault.mivera.com"
            var str = token
            // A mode of -100 goes through the provider-based call instead of a numbered provider.
            if (mode == -100) {
                result = repo.authService.submitNewDeviceOtp(
                    providers,
                    serverUrl,
                    str,
                    options = ClientOptions(),
                )
            } else {
                // Any mode other than -100 is forwarded as the provider number, so for example
                // mode 0 submits the token to provider 0.
                result = repo.authService.submitTwoFactor(
                    providers,
                    serverUrl,
                    str,
                    mode,
                    true,
                    options = ClientOptions(),
                )
            }


            val isFailure = result.isFailure

            if (isFailure) {
                Log.e(
                    "MiveraRepository",
                    "两步验证登录失败",
                    result.exceptionOrNull(),
                )
                return LoginResult.Error(
                    MiveraRepository.toUserMessage(result.exceptionOrNull()?.message),
                )
            }
            // getOrThrow cannot throw here because failures already returned above. The when needs
            // no else because its three branches cover every AuthResult the compiler allows.
            return when (val authResult = result.getOrThrow()) {
                is AuthResult.Success -> {
                    return repo.handleSuccess(
                        re = authResult,
                        email = providers.email,
                        deviceInfo = device,
                    )
                }

                is AuthResult.CaptchaRequired -> {
                    return LoginResult.CaptchaRequired(
                        authResult.message,
                        authResult.siteKey,
                    )
                }

                is AuthResult.TwoFactorRequired -> {

                        // A further challenge is returned whole so that the caller can run another
                        // step with it.
                        return LoginResult.TwoFactorRequired(
                            authResult.twoFactorProviders,
                            authResult,
                        )

                }
            }
        } catch (iae: KdfMemoryException) {
            Log.e(
                "MiveraRepository",
                "两步验证 KDF 内存不足",
                iae,
            )
            return LoginResult.Error(
                MiveraRepository.toUserMessage(iae.message),
            )

        } catch (iae: Exception) {
            Log.e(
                "MiveraRepository",
                "两步验证异常",
                iae,
            )
            return LoginResult.Error(
                MiveraRepository.toUserMessage(iae.message),
            )
        }
    }
}
