package raltatix.ru.monica.data

/**
 * 每个密码条目的字段展示偏好。
 */
data class PasswordFieldVisibility(
    val securityVerification: Boolean = true,
    val categoryAndNotes: Boolean = true,
    val appBinding: Boolean = true,
    val personalInfo: Boolean = true,
    val addressInfo: Boolean = true,
    val paymentInfo: Boolean = true
)
