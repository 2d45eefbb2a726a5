/*
 * Keeps a second unlocked flag with its own timestamp and timeout, apart from SessionLock. unlock
 * records the monotonic time. canSkipVerification checks the flag, then expiry, then the keyguard.
 * On expiry it locks, and lock clears the CryptoManager keys only when SessionLock is locked as
 * well.
 */
package crypto2

import android.app.KeyguardManager
import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object SecondarySessionLock {
    private val unlockedFlow = MutableStateFlow(false)
    private val sessionState = unlockedFlow.asStateFlow()

    private var autoLockMinutes = 5 // default

    fun unlock() {
        unlockedFlow.value = true
        unlockedAt = SystemClock.elapsedRealtime()
        "Secondary session unlocked at $unlockedAt"
    }

    fun lock(checkAndClear: Boolean = true) {
        unlockedFlow.value = false
        unlockedAt = 0L
        // The keys stay in memory while the main session is still unlocked. SessionLock passes
        // false here because it has already cleared them.
        if (checkAndClear && !SessionLock.sessionState.value) {
            CryptoManager.clearKeys()
        }
    }

    private var unlockedAt = 0L

    fun setAutoLockMinutes(minutes: Int) {
        autoLockMinutes = minutes
        "Secondary auto-lock timeout updated to $minutes minutes"
    }

    private fun isSessionExpired(elapsedSince: Long): Boolean {
        if (autoLockMinutes == -1) return false // Session never expires
        // 5 minutes gives a threshold of 300_000 ms. Zero and any negative other than -1 take the
        // one-minute branch.
        return if (autoLockMinutes > 0) {
            elapsedSince >= autoLockMinutes * 60_000L
        } else {
            elapsedSince >= 60_000L // fallback to 1 minute minimum
        }
    }

    fun canSkipVerification(context: Context): Boolean {
        if (!unlockedFlow.value) return false
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
        val elapsedSinceAuth = SystemClock.elapsedRealtime() - unlockedAt

        val expired = isSessionExpired(elapsedSinceAuth)
        if (expired) {
            "canSkipVerification: false (session expired, elapsedMs=$elapsedSinceAuth, autoLockMinutes=$autoLockMinutes)"
            lock()
            return false
        }

        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        // A missing KeyguardManager counts as not locked, so the result is then true.
        val notLocked = keyguardManager?.isKeyguardLocked != true
        return notLocked
    }
}
