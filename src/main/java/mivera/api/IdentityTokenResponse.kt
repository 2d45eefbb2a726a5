package mivera.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Body of connect/token, for a grant and for its error: an error reply fills error,
 * errorDescription and, for a second factor or a captcha, twoFactorProviders or siteKey.
 */
@Serializable
data class IdentityTokenResponse(
    @SerialName("access_token") @JsonNames("accessToken") val accessToken: String = "",
    @SerialName("expires_in") @JsonNames("expiresIn") val expiresIn: Int = 0,
    @SerialName("refresh_token") @JsonNames("refreshToken") val refreshToken: String? = null,
    @SerialName("Key") @JsonNames("key") val key: String? = null,
    @SerialName("TwoFactorToken") @JsonNames("twoFactorToken") val twoFactorToken: String? = null,
    @SerialName("error") val error: String? = null,
    @SerialName("error_description") @JsonNames("errorDescription") val errorDescription: String? = null,
    @SerialName("ErrorModel") @JsonNames("errorModel") val errorModel: ErrorModel? = null,
    @SerialName("TwoFactorProviders") @JsonNames("twoFactorProviders") val twoFactorProviders: List<String>? = null,
    @SerialName("HCaptcha_SiteKey") @JsonNames("siteKey", "CaptchaSiteKey") val siteKey: String? = null,
)
