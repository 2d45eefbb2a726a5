package raltatix.ru.monica.data.model

import kotlinx.serialization.Serializable

/**
 * Authenticator entry, stored as JSON in SecureItem.itemData of a TOTP item. Keys left out of
 * the stored JSON take these defaults.
 */
@Serializable
data class TotpData(
    val secret: String,
    val issuer: String = "",
    val accountName: String = "",
    val period: Int = 30,
    val digits: Int = 6,
    val algorithm: String = "SHA1",
    val otpType: OtpType = OtpType.TOTP,
    val counter: Long = 0,
    val linkedPasswordId: Long? = null,
    val linkedPasswordTitle: String? = null,
    val linkedPasswordUsername: String? = null
)
