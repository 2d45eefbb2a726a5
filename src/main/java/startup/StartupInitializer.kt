package startup

import android.content.Context
import crypto2.CryptoManager

object StartupInitializer {

    /**
     * A session counts as valid only with a master password set, the data key in memory and the
     * auto-lock time not passed, as after the activity is recreated in a running process.
     */
    fun initialize(cryptoManager: CryptoManager, context: Context, autoLockMinutes: Int, biometricEnabled: Boolean): StartupResult {
        val passwordSet = cryptoManager.isMasterPasswordSet()
        return StartupResult(
            sessionValid = passwordSet && cryptoManager.isSessionValid(context, autoLockMinutes),
            biometricEnabled = passwordSet && biometricEnabled,
            autoLockMinutes = autoLockMinutes,
        )
    }
}
