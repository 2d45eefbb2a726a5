package mivera.sync

import kotlinx.serialization.json.Json
import mivera.api.ClientOptions
import mivera.api.HttpClientFactory
import mivera.api.IdentityApi
import mivera.api.IdentityTokenResponse
import mivera.api.SendEmailLoginRequest
import mivera.api.ServerUrlResolver
import mivera.api.VaultApi
import okhttp3.MediaType.Companion.toMediaType
import raltatix.ru.monica.BuildConfig
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.Base64

/**
 * The JSON of every Mivera request and reply: keys the DTOs don't name are skipped.
 */
internal val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
}

/**
 * Auth-Email header: the email, trimmed and lowercased, in unpadded base64url.
 */
internal fun authEmailHeader(email: String): String =
    Base64.getUrlEncoder().withoutPadding().encodeToString(email.trim().lowercase().toByteArray(Charsets.UTF_8))

/**
 * Builds the Retrofit APIs of one server and runs the password grant.
 */
class WebVaultClient {

    fun create(
        identityUrl: String,
        apiUrl: String,
        headerProfile: ServerUrlResolver.ClientHeaderProfile = ServerUrlResolver.ClientHeaderProfile.DESKTOP,
        options: ClientOptions = ClientOptions(),
    ): IdentityApi = retrofit(identityUrl, apiUrl, headerProfile, options).create(IdentityApi::class.java)

    fun createVaultApi(
        apiUrl: String,
        baseUrl: String,
        headerProfile: ServerUrlResolver.ClientHeaderProfile = ServerUrlResolver.ClientHeaderProfile.DESKTOP,
        options: ClientOptions = ClientOptions(),
    ): VaultApi = retrofit(apiUrl, baseUrl, headerProfile, options).create(VaultApi::class.java)

    /**
     * Password grant, with the second factor when a code or a remembered token is given. Only
     * loginPassword (the login hash) is sent; password stays on the device. Without
     * includeServerLogin the Auth-Email header is left out.
     */
    suspend fun requestToken(
        identityUrl: String,
        apiUrl: String,
        authEmail: String,
        password: String?,
        loginPassword: String?,
        headerProfile: ServerUrlResolver.ClientHeaderProfile,
        includeServerLogin: Boolean,
        captchaResponse: String?,
        twoFactorToken: String?,
        twoFactorCode: String?,
        twoFactorProvider: Int?,
        twoFactorRemember: Boolean,
    ): Response<IdentityTokenResponse> {
        val api = create(identityUrl, apiUrl, headerProfile)
        val emailHeader = if (includeServerLogin) authEmailHeader(authEmail) else null
        val p = headerProfile
        val secondFactor = twoFactorCode ?: twoFactorToken
        if (secondFactor != null) {
            return api.loginTwoFactor(
                emailHeader, p.deviceType, "no-store", p.clientName, p.clientVersion, "password",
                authEmail, loginPassword, "api offline_access", p.clientName, captchaResponse,
                BuildConfig.BW_DEVICE_IDENTIFIER, p.deviceType, p.deviceName,
                secondFactor, twoFactorProvider ?: REMEMBER_PROVIDER, if (twoFactorRemember) 1 else 0,
            )
        }
        return api.login(
            emailHeader, p.deviceType, "no-store", p.clientName, p.clientVersion, "password",
            authEmail, loginPassword, "api offline_access", p.clientName, captchaResponse,
            BuildConfig.BW_DEVICE_IDENTIFIER, p.deviceType, p.deviceName,
        )
    }

    /**
     * Asks the server to email the new-device code; fails when the server refuses the
     * credentials.
     */
    suspend fun requestNewDeviceOtp(
        identityUrl: String,
        apiUrl: String,
        authEmail: String,
        loginPassword: String,
        captchaResponse: String?,
        headerProfile: ServerUrlResolver.ClientHeaderProfile,
    ): Result<Unit> = runCatching {
        val response = createVaultApi(apiUrl, identityUrl, headerProfile)
            .resendNewDeviceOtp(SendEmailLoginRequest(BuildConfig.BW_DEVICE_IDENTIFIER, authEmail, loginPassword))
        if (!response.isSuccessful) {
            throw Exception("New device code request failed: ${response.code()} - ${response.errorBody()?.string()}")
        }
    }

    private fun retrofit(
        baseUrl: String,
        serverUrl: String,
        headerProfile: ServerUrlResolver.ClientHeaderProfile,
        options: ClientOptions,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(HttpClientFactory.createClient(serverUrl, headerProfile, options))
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()

    private companion object {
        /**
         * The provider number of a remembered-device token.
         */
        const val REMEMBER_PROVIDER = 5
    }
}

typealias IdentityApiFactory = WebVaultClient
