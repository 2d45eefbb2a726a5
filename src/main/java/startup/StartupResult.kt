package startup

import raltatix.ru.monica.data.AppSettings

/**
 * What the start needs before the first screen: [sessionValid] opens the main screen without the
 * lock screen, [biometricEnabled] lets the lock screen offer biometrics, which check the session
 * against [autoLockMinutes]. [error] names a start that could not be checked; it then opens on the
 * lock screen.
 */
data class StartupResult(
    val sessionValid: Boolean,
    val biometricEnabled: Boolean,
    val autoLockMinutes: Int = AppSettings().autoLockMinutes,
    val error: String? = null,
)
