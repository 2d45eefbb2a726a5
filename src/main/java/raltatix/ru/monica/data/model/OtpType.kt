package raltatix.ru.monica.data.model

/**
 * Kinds of one-time code an authenticator entry produces. The names double as otpauth:// hosts.
 */
enum class OtpType {
    TOTP,
    HOTP,
    STEAM
}
