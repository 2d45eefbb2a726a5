/*
 * Runs the password login against an identity server, plus the follow-up steps the server can
 * demand: a two-factor code, a new-device one-time code or a captcha. login resolves the server
 * URLs and gets KDF settings from prelogin unless a login key is supplied. It then derives the
 * master key, stretched key and login hash, and posts a token request that may be retried once. It
 * sorts the reply into Success, NewDeviceOtpRequired, TwoFactorRequired, CaptchaRequired or a
 * failure. The challenge results carry the derived keys, KDF settings, header profile and attempt
 * id, which submitTwoFactor, submitNewDeviceOtp and sendTwoFactorEmail read back, so the second
 * step never needs the password again. Each phase logs start and result events under one attempt
 * id.
 */
package mivera.sync

import android.util.Log
import mivera.api.ClientOptions
import mivera.api.HttpLogger
import mivera.api.IdentityTokenResponse
import mivera.api.PreLoginRequest
import mivera.api.SendEmailLoginRequest
import mivera.api.ServerUrlResolver
import java.util.Base64
import java.util.concurrent.Executors
import kotlinx.coroutines.CloseableCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import raltatix.ru.monica.BuildConfig
import retrofit2.Response

/**
 * Service for authenticating with a Mivera-compatible server.
 * Handles the full login flow, two-factor authentication, and new device OTP.
 */
class AuthService {
    /**
     * Single-threaded dispatcher shared by login, submitTwoFactor and submitNewDeviceOtp. Their
     * non-suspending work, such as key derivation, decryption and sorting the response, runs on
     * this one thread and never in parallel. Two calls can still interleave at suspension points
     * such as network requests. The thread is a daemon, so it does not keep the process alive.
     */
    private val authFlowDispatcher: CloseableCoroutineDispatcher =
        Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "Mivera-AuthFlow").apply { isDaemon = true }
        }.asCoroutineDispatcher()
    /**
     * One client object serves as the factory for every identity and vault API in this class. The
     * private identityApiFactory() function returns this same field, so calls through the property
     * and through the function reach the same object.
     */
    private val identityApiFactory: IdentityApiFactory = WebVaultClient()

    /**
     * Perform the login flow:
     * 1. POST /identity/accounts/prelogin (get KDF params)
     * 2. Derive master key
     * 3. POST /identity/connect/token (password grant)
     * 4. Decrypt the symmetric key from the response
     */
    suspend fun login(
        email: String,
        password: String,
        serverUrl: String,
        clientId: String,
        options: ClientOptions,
        loginKeyHex: String? = null,
        captchaResponse: String? = null,
        twoFactorToken: String? = null,
        twoFactorCode: String? = null,
        twoFactorProvider: Int? = null,
        twoFactorRemember: Boolean = false,
    ): Result<AuthResult> = withContext(authFlowDispatcher) {
        // The attempt id ties together all log lines of this login. It is also stored in the
        // TwoFactorRequired and NewDeviceOtpRequired results, so the follow-up calls log under the
        // same id.
        val attemptId = newAttemptId()
        // Start time for the latencyMs value written by each result and exception log below.
        val startTimeMillis = System.currentTimeMillis()
        try {
            // hurl supplies the apiUrl and identityUrl used by every request in this attempt.
            // preLogin resolves the same serverUrl again on its own.
            val hurl = ServerUrlResolver.resolve(serverUrl)
            // A null, empty or whitespace-only captcha becomes null, so "  " counts as no captcha.
            // A real token is sent without its surrounding spaces.
            val captcha = captchaResponse?.trim()?.takeIf { it.isNotBlank() }
            // The header profile is picked from clientId. It is stored in the challenge results so
            // that follow-up requests send the same client headers as this first one.
            val headerProfile = ServerUrlResolver.profileFor(clientId)
            // The start event carries the email only in hashed and masked form, and only the
            // lengths of the two-factor token and code, never their values.
            logAttempt(
                phase = "login",
                attemptId = attemptId,
                event = "start",
                detail = "emailHash=${hashForLog(email)}, email=${maskEmail(email)}, clientId=${clientId.ifBlank { "-" }}, hasCaptcha=${captcha != null}, twoFactorTokenLen=${twoFactorToken?.length ?: 0}, twoFactorCodeLen=${twoFactorCode?.length ?: 0}, twoFactorProvider=${twoFactorProvider ?: -1}",
                apiUrl = hurl.apiUrl,
            )

            // With a supplied loginKeyHex the server is not asked for KDF settings. The type is
            // fixed to PBKDF2 with 600000 iterations, and memory and parallelism are whatever
            // KdfParams gives when they are not passed. In this branch the values only travel into
            // the result and play no part in deriving the keys.
            val kdfParams = if (loginKeyHex != null) {
                KdfParams(
                    kdfType = KdfParamsFactory.KDF_TYPE_PBKDF2,
                    iterations = 600000,
                )
            } else {
                // getOrThrow turns a prelogin failure into an exception. The catch at the bottom
                // of login then returns it as Result.failure and logs an "exception" event.
                preLogin(email, serverUrl, attemptId, options.httpLogger).getOrThrow()
            }

            val salt = SymmetricCryptoKeyFactory.emailToSalt(email)

            // These three are declared without a value and assigned exactly once in each branch
            // below, so the compiler checks that both branches set all of them.
            val loginKey: String
            val localMasterKey: String
            val localStretchedKey: String
            // The two halves from splitLoginKey become the master and stretched keys, and the
            // login hash is made from the master key and the password, as hashPassword makes it.
            if (loginKeyHex != null) {
                val loginKeyPair = LoginKeyFactory.splitLoginKey(loginKeyHex)
                loginKey = Base64.getEncoder().encodeToString(
                    KdfParamsFactory.pbkdf2(loginKeyPair.first.hexToBytes(), password.toByteArray(Charsets.UTF_8), 1)
                )
                localMasterKey = loginKeyPair.first
                localStretchedKey = loginKeyPair.second
            } else {
                // Here derivation follows the KDF type and cost the server returned from prelogin.
                // The login hash, master key and stretched master key all come from this one call.
                val hashed = LoginKeyFactory.hashPassword(
                    email = email,
                    password = password,
                    kdfParams = kdfParams,
                )
                loginKey = hashed.loginHash
                localMasterKey = hashed.masterKey
                localStretchedKey = hashed.stretchedMasterKey
            }

            // The raw password (which the client keeps on the device) and the server-login part
            // (the Auth-Email header) are passed only when the key was derived here from the
            // password. A supplied loginKeyHex passes neither.
            val tokenResponse = requestTokenWithRetry(
                authEmail = email,
                loginPassword = loginKey,
                password = if (loginKeyHex == null) password else null,
                apiUrl = hurl.apiUrl,
                identityUrl = hurl.identityUrl,
                headerProfile = headerProfile,
                includeServerLogin = loginKeyHex == null,
                captchaResponse = captcha,
                twoFactorToken = twoFactorToken,
                twoFactorCode = twoFactorCode,
                twoFactorProvider = twoFactorProvider,
                twoFactorRemember = twoFactorRemember,
                options = options,
                attemptId = attemptId,
                source = "login"
            )

            // Success needs both a body and an encrypted key. If either is missing, a failure is
            // returned at once, with no result_success log.
            if (tokenResponse.isSuccessful) {
                val body = tokenResponse.body()
                    ?: return@withContext Result.failure(Exception("Empty token response"))

                val key = body.key
                    ?: return@withContext Result.failure(Exception("No encryption key in response"))

                // Decrypts the key from the response using the locally derived stretched key. If
                // this call throws, the catch block reports the whole attempt as an exception.
                val symmetricKey = SymmetricCryptoKeyFactory.decryptSymmetricKey(
                    encKeyString = key,
                    stretchedMasterKeyHex = localStretchedKey,
                )

                // This is the KDF type actually used for this login: the one from prelogin, or the
                // fixed PBKDF2 of the login-key branch.
                val effectiveKdfType = kdfParams.kdfType

                val resultHasRefresh = !body.refreshToken.isNullOrBlank()
                val resultLatencyMs = System.currentTimeMillis() - startTimeMillis
                logAttempt(
                    phase = "login",
                    attemptId = attemptId,
                    event = "result_success",
                    detail = "code=${tokenResponse.code()}, hasRefresh=$resultHasRefresh, latencyMs=$resultLatencyMs",
                    apiUrl = hurl.apiUrl,
                )

                // The keys come from local derivation, and encryptedSymmetricKey is the key string
                // as received. serverConfig is the resolved URL set. Unlike submitTwoFactor, no
                // two-factor token is passed into this Success.
                return@withContext Result.success(
                    AuthResult.Success(
                        accessToken = body.accessToken,
                        refreshToken = body.refreshToken,
                        expiresIn = body.expiresIn,
                        masterKey = localMasterKey,
                        symmetricKeyHex = localStretchedKey,
                        encryptedSymmetricKey = key,
                        kdfType = effectiveKdfType,
                        kdfIterations = kdfParams.iterations,
                        kdfMemory = kdfParams.memory,
                        kdfParallelism = kdfParams.parallelism,
                        serverConfig = hurl,
                    )
                )
            }

            // string() consumes the error body. That works here only because requestTokenWithRetry
            // peeked at it rather than reading it. The text is read once and reused by every check
            // below.
            val errorBody = tokenResponse.errorBody()?.string()
            val error = parseIdentityResponse(errorBody)

            // A 400 that is neither a two-factor nor a captcha challenge is handled as a possible
            // new-device check, and the server is asked to send a one-time code. Example: a 400
            // whose body has no "TwoFactorProviders" text and no captcha marker takes this branch.
            // A 400 with "TwoFactorProviders" skips it and reaches the two-factor branch.
            if (
                tokenResponse.code() == 400 &&
                !isTwoFactorChallenge(error, errorBody) &&
                !isCaptchaChallenge(error, errorBody)
            ) {
                // The OTP request sends the login hash, not the raw password, together with the
                // captcha and the same header profile as the token request.
                val newDeviceOtpResult = identityApiFactory.requestNewDeviceOtp(
                    identityUrl = hurl.identityUrl,
                    apiUrl = hurl.apiUrl,
                    authEmail = email,
                    loginPassword = loginKey,
                    captchaResponse = captcha,
                    headerProfile = headerProfile,
                )

                // NewDeviceOtpRequired carries the derived keys and KDF settings, so the OTP step
                // can finish without deriving them again.
                if (newDeviceOtpResult.isSuccess) {
                    val otpLatencyMs = System.currentTimeMillis() - startTimeMillis
                    logAttempt(
                        phase = "login",
                        attemptId = attemptId,
                        event = "result_new_device_otp_required",
                        detail = "latencyMs=$otpLatencyMs",
                        apiUrl = hurl.apiUrl,
                    )
                    return@withContext Result.success(
                        AuthResult.NewDeviceOtpRequired(
                            email = email,
                            passwordHash = loginKey,
                            tempMasterKey = localMasterKey,
                            tempStretchedKey = localStretchedKey,
                            kdfType = kdfParams.kdfType,
                            kdfIterations = kdfParams.iterations,
                            kdfMemory = kdfParams.memory,
                            kdfParallelism = kdfParams.parallelism,
                            authHeaderProfile = headerProfile,
                            diagnosticAttemptId = attemptId,
                        )
                    )
                }

                // A failed OTP request is only logged, and the flow continues. This 400 was
                // already found to be neither a two-factor nor a captcha challenge, so it ends at
                // the generic error below.
                Log.e(
                    "MiveraAuthService",
                    "Request new device OTP failed: ${newDeviceOtpResult.exceptionOrNull()?.message}"
                )
            }

            // Each provider value is turned into a string. When the challenge was found only from
            // the raw text and the body did not parse, the list is empty.
            if (isTwoFactorChallenge(error, errorBody)) {
                val providers = error?.twoFactorProviders?.map { it.toString() } ?: emptyList()
                val twoFactorLatencyMs = System.currentTimeMillis() - startTimeMillis
                logAttempt(
                    phase = "login",
                    attemptId = attemptId,
                    event = "result_two_factor_required",
                    detail = "code=${tokenResponse.code()}, providers=${providers.size}, hasCaptchaSite=${!error?.siteKey.isNullOrBlank()}, latencyMs=$twoFactorLatencyMs",
                    apiUrl = hurl.apiUrl,
                )

                // TwoFactorRequired is a success result holding the login hash and the temporary
                // keys. submitTwoFactor and sendTwoFactorEmail read these back.
                return@withContext Result.success(
                    AuthResult.TwoFactorRequired(
                        email = email,
                        passwordHash = loginKey,
                        tempMasterKey = localMasterKey,
                        tempStretchedKey = localStretchedKey,
                        twoFactorProviders = providers,
                        kdfType = kdfParams.kdfType,
                        kdfIterations = kdfParams.iterations,
                        kdfMemory = kdfParams.memory,
                        kdfParallelism = kdfParams.parallelism,
                        authHeaderProfile = headerProfile,
                        diagnosticAttemptId = attemptId,
                    )
                )
            }

            if (isCaptchaChallenge(error, errorBody)) {
                // The message prefers the server's errorDescription, then the errorModel message,
                // then a fixed fallback text.
                val message = error?.errorDescription
                    ?: error?.errorModel?.message
                    ?: "需要验证码，请输入 Captcha response 后重试"
                // siteKey may be null or blank when the challenge was found from markers in the
                // raw body rather than from a parsed field.
                val hasSiteKey = !error?.siteKey.isNullOrBlank()
                val captchaLatencyMs = System.currentTimeMillis() - startTimeMillis
                logAttempt(
                    phase = "login",
                    attemptId = attemptId,
                    event = "result_captcha_required",
                    detail = "code=${tokenResponse.code()}, error=${error?.error}, desc=${error?.errorDescription}, hasSiteKey=$hasSiteKey, latencyMs=$captchaLatencyMs, body=${truncateBody(errorBody, 240)}",
                    apiUrl = hurl.apiUrl,
                )
                // CaptchaRequired is returned as a success and holds only a message and site key,
                // no keys or attempt id. Answering it therefore means running login again with
                // captchaResponse set.
                return@withContext Result.success(
                    AuthResult.CaptchaRequired(
                        message = message,
                        siteKey = error?.siteKey,
                    )
                )
            }

            // All remaining responses end here: any non-400 error, or a 400 whose OTP request
            // failed. Logcat gets the full error body, the attempt log gets a truncated one, and
            // the exception message includes the code, the body and the attempt id.
            Log.e("MiveraAuthService", "Login failed: ${tokenResponse.code()} - $errorBody")
            val loginErrorLatencyMs = System.currentTimeMillis() - startTimeMillis
            logAttempt(
                phase = "login",
                attemptId = attemptId,
                event = "result_error",
                detail = "code=${tokenResponse.code()}, error=${error?.error}, desc=${error?.errorDescription}, latencyMs=$loginErrorLatencyMs, body=${truncateBody(errorBody, 240)}",
                apiUrl = hurl.apiUrl,
            )
            return@withContext Result.failure(
                Exception("Login failed [attemptId=$attemptId]: ${tokenResponse.code()} - $errorBody")
            )
        } catch (e: Exception) {
            // Exceptions from URL resolution, prelogin, key derivation, the network or decryption
            // all land here. They are logged with their type and a truncated message, then
            // returned rather than rethrown.
            logAttempt(
                phase = "login",
                attemptId = attemptId,
                event = "exception",
                detail = "type=${e.javaClass.simpleName}, msg=${truncateBody(e.message, 140)}, latencyMs=${System.currentTimeMillis() - startTimeMillis}",
            )
            Result.failure(e)
        }
    }

    /**
     * Submit a two-factor authentication code to complete login.
     */
    suspend fun submitTwoFactor(
        state: AuthResult.TwoFactorRequired,
        serverUrl: String,
        code: String,
        provider: Int,
        remember: Boolean = false,
        captchaResponse: String? = null,
        options: ClientOptions,
    ): Result<AuthResult> = withContext(authFlowDispatcher) {
        // Reuses the login's attempt id so both phases log under one id. A fresh id is made only
        // when the state has none.
        val attemptId = state.diagnosticAttemptId ?: newAttemptId()
        val startTimeMillis = System.currentTimeMillis()
        try {
            val hurl = ServerUrlResolver.resolve(serverUrl)
            val captcha = captchaResponse?.trim()?.takeIf { it.isNotBlank() }
            // The header profile comes from the state rather than from a clientId, so the
            // two-factor request carries the same client headers as the first token request.
            val headerProfile = state.authHeaderProfile
            logAttempt(
                phase = "two_factor",
                attemptId = attemptId,
                event = "start",
                detail = "provider=$provider, remember=$remember, codeLen=${code.trim().length}, serverClass=${serverClassFor(hurl.apiUrl)}, identity=${hurl.identityUrl}, captchaProvided=${!captcha.isNullOrBlank()}, headerProfile=${ServerUrlResolver.headerProfileName(headerProfile)}, uaVersion=${ServerUrlResolver.userAgentVersion(headerProfile)}, refererApplied=${ServerUrlResolver.isRefererApplied(headerProfile, hurl.apiUrl)}",
            )

            // A new identity API is built for each call from the resolved URLs, the saved header
            // profile and the caller's options.
            val identityApi = identityApiFactory().create(hurl.identityUrl, hurl.apiUrl, headerProfile, options)
            // The email is passed in two forms: lowercased and trimmed for the auth-email header,
            // and as stored for the request field. The code is trimmed, and the remember flag is
            // sent as 1 or 0.
            val response = identityApi.loginTwoFactor(
                authEmailHeader(normalizeEmail(state.email)),
                headerProfile.deviceType, "no-store", headerProfile.clientName, headerProfile.clientVersion, "password",
                state.email,
                state.passwordHash,
                "api offline_access", headerProfile.clientName,
                captcha,
                deviceIdentifier(),
                headerProfile.deviceType, headerProfile.deviceName,
                code.trim(),
                provider,
                if (remember) 1 else 0,
            )

            // No keys are derived in this step. The keys and KDF settings in the result all come
            // from the state that login produced.
            if (response.isSuccessful) {
                val body = response.body()
                    ?: return@withContext Result.failure(Exception("Empty two-factor response"))

                val key = body.key
                    ?: return@withContext Result.failure(Exception("No encryption key in response"))

                // Decrypts with the stretched key saved in the state. A throw here ends in the
                // catch block as a failure.
                val symmetricKey = SymmetricCryptoKeyFactory.decryptSymmetricKey(key, state.tempStretchedKey)

                val resultHasRefresh = !body.refreshToken.isNullOrBlank()
                val resultLatencyMs = System.currentTimeMillis() - startTimeMillis
                logAttempt(
                    phase = "two_factor",
                    attemptId = attemptId,
                    event = "result_success",
                    detail = "code=${response.code()}, hasRefresh=$resultHasRefresh, latencyMs=$resultLatencyMs",
                )

                // The positional arguments follow the order of the named arguments in login's
                // Success. The extra last one is the two-factor token from the response.
                return@withContext Result.success(
                    AuthResult.Success(
                        body.accessToken,
                        body.refreshToken,
                        body.expiresIn,
                        state.tempMasterKey,
                        state.tempStretchedKey,
                        key,
                        state.kdfType,
                        state.kdfIterations,
                        state.kdfMemory,
                        state.kdfParallelism,
                        hurl,
                        body.twoFactorToken,
                    )
                )
            }

            val errorBody = response.errorBody()?.string()
            val error = parseIdentityResponse(errorBody)

            // Unlike login, there is no two-factor or new-device check here. Any error that is not
            // a captcha challenge is a failure. For example, a 400 for a wrong code returns a
            // failure whose message holds the error body.
            if (isCaptchaChallenge(error, errorBody)) {
                val message = error?.errorDescription
                    ?: error?.errorModel?.message
                    ?: "需要验证码，请输入 Captcha response 后重试"
                val hasSiteKey = !error?.siteKey.isNullOrBlank()
                val captchaLatencyMs = System.currentTimeMillis() - startTimeMillis
                logAttempt(
                    phase = "two_factor",
                    attemptId = attemptId,
                    event = "result_captcha_required",
                    detail = "code=${response.code()}, error=${error?.error}, desc=${error?.errorDescription}, hasSiteKey=$hasSiteKey, latencyMs=$captchaLatencyMs, body=${truncateBody(errorBody, 240)}",
                )
                return@withContext Result.success(
                    AuthResult.CaptchaRequired(
                        message = message,
                        siteKey = error?.siteKey,
                    )
                )
            }

            // On this path the error is written only to the attempt log, not to Logcat.
            val errorLatencyMs = System.currentTimeMillis() - startTimeMillis
            logAttempt(
                phase = "two_factor",
                attemptId = attemptId,
                event = "result_error",
                detail = "code=${response.code()}, error=${error?.error}, desc=${error?.errorDescription}, latencyMs=$errorLatencyMs, body=${truncateBody(errorBody, 240)}",
            )
            Result.failure(
                Exception("Two-factor login failed [attemptId=$attemptId]: ${response.code()} - $errorBody")
            )
        } catch (e: Exception) {
            logAttempt(
                phase = "two_factor",
                attemptId = attemptId,
                event = "exception",
                detail = "type=${e.javaClass.simpleName}, msg=${truncateBody(e.message, 140)}, latencyMs=${System.currentTimeMillis() - startTimeMillis}",
            )
            Result.failure(e)
        }
    }

    /**
     * Submit new-device OTP to complete login and create trusted-device key material.
     */
    suspend fun submitNewDeviceOtp(
        state: AuthResult.TwoFactorRequired,
        serverUrl: String,
        code: String,
        captchaResponse: String? = null,
        options: ClientOptions,
    ): Result<AuthResult> = withContext(authFlowDispatcher) {
        // Reuses the attempt id from the state, so the OTP step logs under the same id as the
        // login.
        val attemptId = state.diagnosticAttemptId ?: newAttemptId()
        val startTimeMillis = System.currentTimeMillis()
        try {
            val hurl = ServerUrlResolver.resolve(serverUrl)
            val captcha = captchaResponse?.trim()?.takeIf { it.isNotBlank() }
            val headerProfile = state.authHeaderProfile
            logAttempt(
                phase = "new_device",
                attemptId = attemptId,
                event = "start",
                detail = "otpLen=${code.trim().length}, serverClass=${serverClassFor(hurl.apiUrl)}, identity=${hurl.identityUrl}, captchaProvided=${!captcha.isNullOrBlank()}, headerProfile=${ServerUrlResolver.headerProfileName(headerProfile)}, uaVersion=${ServerUrlResolver.userAgentVersion(headerProfile)}, refererApplied=${ServerUrlResolver.isRefererApplied(headerProfile, hurl.apiUrl)}",
            )

            // The request has the same form as the two-factor one, except that the trimmed OTP
            // code takes the place of the provider and remember values.
            val identityApi = identityApiFactory().create(hurl.identityUrl, hurl.apiUrl, headerProfile, options)
            val response = identityApi.loginNewDeviceOtp(
                authEmailHeader(normalizeEmail(state.email)),
                headerProfile.deviceType, "no-store", headerProfile.clientName, headerProfile.clientVersion, "password",
                state.email,
                state.passwordHash,
                "api offline_access", headerProfile.clientName,
                captcha,
                deviceIdentifier(),
                headerProfile.deviceType, headerProfile.deviceName,
                code.trim(),
            )

            if (response.isSuccessful) {
                val body = response.body()
                    ?: return@withContext Result.failure(Exception("Empty new device response"))

                val key = body.key
                    ?: return@withContext Result.failure(Exception("No encryption key in response"))

                // Decrypts with the stretched key saved in the state. A throw here is caught and
                // returned as a failure.
                val symmetricKey = SymmetricCryptoKeyFactory.decryptSymmetricKey(key, state.tempStretchedKey)

                val resultHasRefresh = !body.refreshToken.isNullOrBlank()
                val resultLatencyMs = System.currentTimeMillis() - startTimeMillis
                logAttempt(
                    phase = "new_device",
                    attemptId = attemptId,
                    event = "result_success",
                    detail = "code=${response.code()}, hasRefresh=$resultHasRefresh, latencyMs=$resultLatencyMs",
                )

                // This Success carries no two-factor token. Its keys and KDF settings come from
                // the state.
                return@withContext Result.success(
                    AuthResult.Success(
                        body.accessToken,
                        body.refreshToken,
                        body.expiresIn,
                        state.tempMasterKey,
                        state.tempStretchedKey,
                        key,
                        state.kdfType,
                        state.kdfIterations,
                        state.kdfMemory,
                        state.kdfParallelism,
                        hurl,
                    )
                )
            }

            val errorBody = response.errorBody()?.string()
            val error = parseIdentityResponse(errorBody)

            // A captcha challenge is returned as CaptchaRequired, and the OTP state is not kept in
            // it.
            if (isCaptchaChallenge(error, errorBody)) {
                val message = error?.errorDescription
                    ?: error?.errorModel?.message
                    ?: "需要验证码，请输入 Captcha response 后重试"
                val hasSiteKey = !error?.siteKey.isNullOrBlank()
                val captchaLatencyMs = System.currentTimeMillis() - startTimeMillis
                logAttempt(
                    phase = "new_device",
                    attemptId = attemptId,
                    event = "result_captcha_required",
                    detail = "code=${response.code()}, error=${error?.error}, desc=${error?.errorDescription}, hasSiteKey=$hasSiteKey, latencyMs=$captchaLatencyMs, body=${truncateBody(errorBody, 240)}",
                )
                return@withContext Result.success(
                    AuthResult.CaptchaRequired(
                        message = message,
                        siteKey = error?.siteKey,
                    )
                )
            }

            // Every other error is logged to Logcat in full and returned as a failure carrying the
            // attempt id.
            Log.e("MiveraAuthService", "New device login failed: ${response.code()} - $errorBody")
            val errorLatencyMs = System.currentTimeMillis() - startTimeMillis
            logAttempt(
                phase = "new_device",
                attemptId = attemptId,
                event = "result_error",
                detail = "code=${response.code()}, error=${error?.error}, desc=${error?.errorDescription}, latencyMs=$errorLatencyMs, body=${truncateBody(errorBody, 240)}",
            )
            Result.failure(
                Exception("New device login failed [attemptId=$attemptId]: ${response.code()} - $errorBody")
            )
        } catch (e: Exception) {
            logAttempt(
                phase = "new_device",
                attemptId = attemptId,
                event = "exception",
                detail = "type=${e.javaClass.simpleName}, msg=${truncateBody(e.message, 140)}, latencyMs=${System.currentTimeMillis() - startTimeMillis}",
            )
            Result.failure(e)
        }
    }

    /**
     * A build-time constant, so every request from one build sends the same device identifier.
     */
    private fun deviceIdentifier(): String = BuildConfig.BW_DEVICE_IDENTIFIER

    private fun identityApiFactory(): IdentityApiFactory = identityApiFactory

    private fun normalizeEmail(email: String): String = email.lowercase().trim()

    /**
     * A challenge is found either from the parsed providers field or from the raw text
     * "TwoFactorProviders". This way a body that fails to parse can still count. The raw match is
     * case-sensitive.
     */
    private fun isTwoFactorChallenge(error: IdentityTokenResponse?, rawErrorBody: String?): Boolean {
        return error?.twoFactorProviders != null ||
            (rawErrorBody != null && rawErrorBody.contains("TwoFactorProviders"))
    }

    /**
     * Three checks, in order: a parsed errorModel type of "Captcha", a non-blank site key, then
     * markers in the raw body.
     */
    private fun isCaptchaChallenge(error: IdentityTokenResponse?, rawErrorBody: String?): Boolean {
        if (error?.errorModel?.type == "Captcha") {
            return true
        }

        if (!error?.siteKey.isNullOrBlank()) {
            return true
        }

        val body = rawErrorBody ?: return false
        val markers = arrayOf(
            "\"Type\":\"Captcha\"",
            "\"Key\":\"Captcha\"",
            "\"Keys\":{\"Captcha\"",
            "\"CaptchaSiteKey\"",
        )
        // Markers are matched ignoring case but need exact punctuation. For example,
        // "type":"captcha" matches, but "Type": "Captcha" with a space does not.
        return markers.any { marker -> body.contains(marker, ignoreCase = true) }
    }

    /**
     * Never throws. A null, blank or unparseable body gives null, and the callers then fall back
     * to the raw-text checks.
     */
    private fun parseIdentityResponse(body: String?): IdentityTokenResponse? {
        if (body.isNullOrBlank()) {
            return null
        }

        return runCatching { json.decodeFromString<IdentityTokenResponse>(body) }.getOrNull()
    }

    /**
     * Sends the token request and, only for a 400 that looksLikeTokenNetworkFailure accepts, sends
     * one more. It never makes more than two requests. It returns whichever response came last,
     * and that is the one whose body the caller reads.
     */
    private suspend fun requestTokenWithRetry(
        authEmail: String,
        loginPassword: String? = null,
        password: String? = null,
        apiUrl: String,
        identityUrl: String,
        headerProfile: ServerUrlResolver.ClientHeaderProfile,
        includeServerLogin: Boolean,
        captchaResponse: String?,
        twoFactorToken: String?,
        twoFactorCode: String?,
        twoFactorProvider: Int?,
        twoFactorRemember: Boolean,
        options: ClientOptions,
        attemptId: String,
        source: String,
    ): Response<IdentityTokenResponse> {
        val firstResponse = identityApiFactory.requestToken(
            identityUrl = identityUrl,
            apiUrl = apiUrl,
            authEmail = authEmail,
            password = password,
            loginPassword = loginPassword,
            headerProfile = headerProfile,
            includeServerLogin = includeServerLogin,
            captchaResponse = captchaResponse,
            twoFactorToken = twoFactorToken,
            twoFactorCode = twoFactorCode,
            twoFactorProvider = twoFactorProvider,
            twoFactorRemember = twoFactorRemember,
        )

        // The body is peeked, not consumed, so the caller reads it again. A missing error body
        // becomes "", which parseIdentityResponse maps to null.
        val firstErrorBody = firstResponse.errorBody()?.source()?.peek()?.readUtf8().orEmpty()
        // This is the same condition shouldRetryTokenRequest checks, so the trigger event is
        // logged exactly when a second request follows.
        val shouldLogRetryEvent = firstResponse.code() == 400 && looksLikeTokenNetworkFailure(firstErrorBody)
        if (shouldLogRetryEvent) {
            // The summary uses the parsed error and a truncated description when the body parses.
            // Otherwise it uses the truncated raw body.
            val firstErrorSummary = parseIdentityResponse(firstErrorBody)?.let { errorPayload ->
                "error=${errorPayload.error ?: "-"}, desc=${truncateBody(errorPayload.errorDescription, 180)}"
            } ?: truncateBody(firstErrorBody, 180)
            logAttempt(
                phase = source,
                attemptId = attemptId,
                event = "token_retry_trigger",
                detail = "attempt=1, code=${firstResponse.code()}, $firstErrorSummary",
                apiUrl = apiUrl,
            )
        }

        // If the first request used a profile other than MOBILE_APP, the retry switches to
        // MOBILE_APP and keeps includeServerLogin as it was. For example, a non-mobile profile
        // with the server-login part gets a 400 that matches, and the retry goes out as MOBILE_APP
        // with that part still included.
        val retryResponse = when {
            shouldRetryTokenRequest(firstResponse, firstErrorBody) && headerProfile != ServerUrlResolver.ClientHeaderProfile.MOBILE_APP -> {
                logAttempt(
                    phase = source,
                    attemptId = attemptId,
                    event = "token_retry_result",
                    detail = "attempt=2, profile=mobile, action=request_token",
                    apiUrl = apiUrl,
                )
                identityApiFactory.requestToken(
                    identityUrl = identityUrl,
                    apiUrl = apiUrl,
                    authEmail = authEmail,
                    password = password,
                    loginPassword = loginPassword,
                    headerProfile = ServerUrlResolver.ClientHeaderProfile.MOBILE_APP,
                    includeServerLogin = includeServerLogin,
                    captchaResponse = captchaResponse,
                    twoFactorToken = twoFactorToken,
                    twoFactorCode = twoFactorCode,
                    twoFactorProvider = twoFactorProvider,
                    twoFactorRemember = twoFactorRemember,
                )
            }
            // Reached only when the first request already used MOBILE_APP. In that case the retry
            // keeps the profile and drops the server-login part.
            shouldRetryTokenRequest(firstResponse, firstErrorBody) -> {
                logAttempt(
                    phase = source,
                    attemptId = attemptId,
                    event = "token_retry_result",
                    detail = "attempt=2, profile=mobile_without_server_login, action=request_token",
                    apiUrl = apiUrl,
                )
                identityApiFactory.requestToken(
                    identityUrl = identityUrl,
                    apiUrl = apiUrl,
                    authEmail = authEmail,
                    password = password,
                    loginPassword = loginPassword,
                    headerProfile = headerProfile,
                    includeServerLogin = false,
                    captchaResponse = captchaResponse,
                    twoFactorToken = twoFactorToken,
                    twoFactorCode = twoFactorCode,
                    twoFactorProvider = twoFactorProvider,
                    twoFactorRemember = twoFactorRemember,
                )
            }
            else -> firstResponse
        }

        // A reference comparison that is true only when a second request was made. The first
        // response is then dropped; its body had only been peeked at.
        if (retryResponse !== firstResponse) {
            logAttempt(
                phase = source,
                attemptId = attemptId,
                event = "token_retry_result",
                detail = "attempt=2, code=${retryResponse.code()}",
                apiUrl = apiUrl,
            )
        }

        return retryResponse
    }

    /**
     * Only a 400 can trigger a retry. Other error codes are returned to the caller as they are.
     */
    private fun shouldRetryTokenRequest(response: Response<IdentityTokenResponse>, errorBody: String?): Boolean {
        if (response.code() != 400) return false
        return looksLikeTokenNetworkFailure(errorBody)
    }

    /**
     * Asks the server for the account's KDF settings. The email is trimmed but not lowercased. All
     * failures come back as Result.failure instead of being thrown.
     */
    private suspend fun preLogin(
        email: String,
        serverInfo: String,
        correlationId: String?,
        httpLogger: HttpLogger?,
    ): Result<KdfParams> {
        val startedAt = System.currentTimeMillis()
        return try {
            val normalizedEmail = email.trim()
            val api = ServerUrlResolver.resolve(serverInfo)
            // Log events are written only when a correlation id is given. login always passes its
            // attempt id.
            correlationId?.let {
                logAttempt(
                    "primary",
                    it,
                    "prelogin_start",
                    "serverClass=${serverClassFor(api.baseUrl)}, identity=${api.identityUrl}, emailDomain=${emailDomain(normalizedEmail)}",
                )
            }
            // The API is built from identityUrl and baseUrl with no header profile argument. Of
            // the caller's options, only the HTTP logger is passed on.
            val identityApi = identityApiFactory().create(api.identityUrl, api.baseUrl, options = ClientOptions(httpLogger = httpLogger))
            val response = identityApi.prelogin(PreLoginRequest(normalizedEmail))
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    correlationId?.let {
                        logAttempt(
                            "primary",
                            it,
                            "prelogin_ok",
                            "kdf=${data.kdf}, iter=${data.kdfIterations}, mem=${data.kdfMemory}, parallelism=${data.kdfParallelism}, latencyMs=${System.currentTimeMillis() - startedAt}",
                        )
                    }
                    // The four KDF values from the body are handed to preLoginResponse along with
                    // the correlation id to build the KdfParams.
                    Result.success(preLoginResponse(data.kdf, data.kdfIterations, data.kdfMemory, data.kdfParallelism, correlationId))
                } else {
                    // A successful status with no body is treated as a failure.
                    Result.failure(Exception("Empty response from server"))
                }
            } else {
                val body = response.errorBody()?.string()
                correlationId?.let {
                    logAttempt(
                        "primary",
                        it,
                        "prelogin_fail",
                        "code=${response.code()}, message=${response.message()}, latencyMs=${System.currentTimeMillis() - startedAt}, body=${truncateBody(body, 240)}",
                    )
                }
                // The message carries the status code, the status message and the attempt id, or
                // "n/a" when there is none.
                Result.failure(Exception("PreLogin failed: ${response.code()} ${response.message()} [attemptId=${correlationId ?: "n/a"}]"))
            }
        } catch (e: Exception) {
            correlationId?.let {
                logAttempt(
                    "primary",
                    it,
                    "prelogin_exception",
                    "type=${e.javaClass.simpleName}, msg=${truncateBody(e.message, 120)}, latencyMs=${System.currentTimeMillis() - startedAt}",
                )
            }
            Result.failure(e)
        }
    }

    /**
     * Asks the vault API to email a two-factor code, using the email and login hash saved in the
     * TwoFactorRequired state. Unlike the other public methods, it runs on the caller's dispatcher
     * rather than authFlowDispatcher.
     */
    suspend fun sendTwoFactorEmail(
        result: AuthResult.TwoFactorRequired,
        serverInfo: String,
        httpLogger: HttpLogger?,
    ): Result<Unit> {
        // Reuse the attempt id of the login attempt when known, so the log lines can be correlated
        val attemptId = result.diagnosticAttemptId ?: newAttemptId()
        val startedAt = System.currentTimeMillis()
        return try {
            val api = ServerUrlResolver.resolve(serverInfo)
            val profile = result.authHeaderProfile
            logAttempt(
                "two_factor_email",
                attemptId,
                "send_start",
                "serverClass=${serverClassFor(api.baseUrl)}, api=${api.apiUrl}, emailDomain=${emailDomain(result.email)}, "
                    + "headerProfile=${ServerUrlResolver.headerProfileName(profile)}, uaVersion=${ServerUrlResolver.userAgentVersion(profile)}, "
                    + "refererApplied=${ServerUrlResolver.isRefererApplied(profile, api.baseUrl)}",
            )
            // The vault API is built from apiUrl and baseUrl with the state's header profile, so
            // its headers match the earlier token request.
            val vault = identityApiFactory().createVaultApi(api.apiUrl, api.baseUrl, profile, ClientOptions(httpLogger = httpLogger))
            val response = vault.sendEmailLogin(
                SendEmailLoginRequest(
                    deviceIdentifier = deviceIdentifier(),
                    email = result.email,
                    masterPasswordHash = result.passwordHash,
                )
            )
            if (response.isSuccessful) {
                logAttempt(
                    "two_factor_email",
                    attemptId,
                    "send_success",
                    "code=${response.code()}, latencyMs=${System.currentTimeMillis() - startedAt}",
                )
                // Success carries no data. The code itself arrives by email and is then sent
                // through submitTwoFactor.
                Result.success(Unit)
            } else {
                val body = response.errorBody()?.string()
                logAttempt(
                    "two_factor_email",
                    attemptId,
                    "send_error",
                    "code=${response.code()}, message=${response.message()}, latencyMs=${System.currentTimeMillis() - startedAt}, body=${truncateBody(body, 240)}",
                )
                // The error message includes the attempt id, the status code and the full error
                // body.
                Result.failure(Exception("Send email two-factor code failed [attemptId=$attemptId]: ${response.code()} - $body"))
            }
        } catch (e: Exception) {
            logAttempt(
                "two_factor_email",
                attemptId,
                "send_exception",
                "type=${e.javaClass.simpleName}, msg=${truncateBody(e.message, 140)}, latencyMs=${System.currentTimeMillis() - startedAt}",
            )
            // Exceptions are logged with their type and a truncated message, then returned as a
            // failure rather than thrown.
            Result.failure(e)
        }
    }
}
