package mivera.sync

import mivera.api.HttpLogger
import mivera.api.PreLoginRequest
import mivera.api.SendEmailLoginRequest
import mivera.api.ServerUrlResolver

class AuthService {

    private suspend fun preLogin(
        email: String,
        serverInfo: String,
        correlationId: String?,
        httpLogger: HttpLogger?,
    ): Result<KdfParams> {
        // Timing starts before URL resolution and client creation, so every latencyMs value
        // includes that setup too.
        val startedAt = System.currentTimeMillis()
        return try {
            // The trimmed email is used for both the logged domain and the request, so both see
            // the same address.
            val normalizedEmail = email.trim()
            val api = ServerUrlResolver.resolve(serverInfo)
            // Logging happens only when a correlation id is given. With null, the exchange runs
            // without any log events.
            correlationId?.let {
                logEvent(
                    "primary",
                    it,
                    "prelogin_start",
                    "serverClass=${serverClass(api.baseUrl)}, identity=${api.identity}, emailDomain=${emailDomain(normalizedEmail)}",
                )
            }
            val identityApi = apiClient().createIdentityApi(api.identity, api.baseUrl, httpLogger = httpLogger)
            val response = identityApi.preLogin(PreLoginRequest(normalizedEmail))
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    correlationId?.let {
                        logEvent(
                            "primary",
                            it,
                            "prelogin_ok",
                            "kdf=${data.kdf}, iter=${data.kdfIterations}, mem=${data.kdfMemory}, parallelism=${data.kdfParallelism}, latencyMs=${System.currentTimeMillis() - startedAt}",
                        )
                    }
                    Result.success(preLoginResponse(data.kdf, data.kdfIterations, data.kdfMemory, data.kdfParallelism, correlationId))
                } else {
                    // A 2xx status with no body still counts as a failure, so callers never
                    // receive KDF params built from nulls.
                    Result.failure(Exception("Empty response from server"))
                }
            } else {
                // The error body is read into a local once because an OkHttp body can be consumed
                // only a single time. The same value feeds both the log line and the failure
                // message.
                val body = response.errorBody()?.string()
                correlationId?.let {
                    logEvent(
                        "primary",
                        it,
                        "prelogin_fail",
                        "code=${response.code()}, message=${response.message()}, latencyMs=${System.currentTimeMillis() - startedAt}, body=${truncateBody(body, 240)}",
                    )
                }
                // The attempt id goes into the message, or "n/a" without one, so a surfaced error
                // can be matched to its log lines.
                Result.failure(Exception("PreLogin failed: ${response.code()} ${response.message()} [attemptId=${correlationId ?: "n/a"}]"))
            }
        } catch (e: Exception) {
            // Any exception becomes a failed Result after logging, so this method does not throw
            // it.
            correlationId?.let {
                logEvent(
                    "primary",
                    it,
                    "prelogin_exception",
                    "type=${e.javaClass.simpleName}, msg=${truncateBody(e.message, 120)}, latencyMs=${System.currentTimeMillis() - startedAt}",
                )
            }
            Result.failure(e)
        }
    }

    private suspend fun sendTwoFactorEmail(
        result: AuthResult.TwoFactorRequired,
        serverInfo: String,
        httpLogger: HttpLogger?,
    ): Result<Unit> {
        // Reuse the attempt id of the login attempt when known, so the log lines can be correlated
        val attemptId = result.diagnosticAttemptId ?: generateAttemptId()
        val startedAt = System.currentTimeMillis()
        return try {
            val api = ServerUrlResolver.resolve(serverInfo)
            val profile = result.authHeaderProfile
            // Unlike preLogin, this always logs, because attemptId is never null here.
            logEvent(
                "two_factor_email",
                attemptId,
                "send_start",
                "serverClass=${serverClass(api.baseUrl)}, api=${api.api}, emailDomain=${emailDomain(result.email)}, "
                    + "headerProfile=${ServerUrlResolver.headerProfile(profile)}, uaVersion=${ServerUrlResolver.uaVersion(profile)}, "
                    + "refererApplied=${ServerUrlResolver.refererApplied(profile, api.baseUrl)}",
            )
            val vault = apiClient().createVaultApi(api.api, api.baseUrl, profile, httpLogger)
            val response = vault.sendEmailLogin(
                SendEmailLoginRequest(
                    deviceIdentifier = deviceId(),
                    email = result.email,
                    passwordHash = result.passwordHash,
                )
            )
            if (response.isSuccessful) {
                logEvent(
                    "two_factor_email",
                    attemptId,
                    "send_success",
                    "code=${response.code()}, latencyMs=${System.currentTimeMillis() - startedAt}",
                )
                Result.success(Unit)
            } else {
                // The error body is read once and reused, since a second read of the response body
                // would not return the text again.
                val body = response.errorBody()?.string()
                logEvent(
                    "two_factor_email",
                    attemptId,
                    "send_error",
                    "code=${response.code()}, message=${response.message()}, latencyMs=${System.currentTimeMillis() - startedAt}, body=${truncateBody(body, 240)}",
                )
                Result.failure(Exception("Send email two-factor code failed [attemptId=$attemptId]: ${response.code()} - $body"))
            }
        } catch (e: Exception) {
            logEvent(
                "two_factor_email",
                attemptId,
                "send_exception",
                "type=${e.javaClass.simpleName}, msg=${truncateBody(e.message, 140)}, latencyMs=${System.currentTimeMillis() - startedAt}",
            )
            Result.failure(e)
        }
    }

}
