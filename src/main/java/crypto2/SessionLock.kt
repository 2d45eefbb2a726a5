/*
 * Main session lock. It holds an unlocked flag, exposed read-only as sessionState, which
 * SecondarySessionLock reads. It also keeps an unlock timestamp and a timeout in minutes. lock
 * always clears the CryptoManager keys and, by default, also locks the secondary session.
 * canSkipVerification and isSessionActive compare whole elapsed minutes with the timeout, and
 * refresh restarts the count.
 */
package crypto2

import android.app.KeyguardManager
import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object SessionLock {
    private val unlockedFlow = MutableStateFlow(false)
    val sessionState = unlockedFlow.asStateFlow()
    private val pid = android.os.Process.myPid()

    private var autoLockMinutes = 5 // default

    fun unlock() {
        unlockedFlow.value = true
        unlockedAt = SystemClock.elapsedRealtime()
        "Session unlocked at $unlockedAt, PID=$pid"
    }

    fun lock(checkAndClear: Boolean = true) {
        unlockedFlow.value = false
        unlockedAt = 0L
        CryptoManager.clearKeys()
        // Passing false stops the secondary lock from clearing the keys a second time.
        if (checkAndClear) SecondarySessionLock.lock(false)
        "Session locked, PID=$pid"
    }

    private var unlockedAt = 0L

    fun setAutoLockMinutes(minutes: Int) {
        autoLockMinutes = minutes
        "Auto-lock timeout updated to $minutes minutes"
    }

    fun refresh() {
        if (unlockedFlow.value) {
            // A locked session is left locked. Only an unlocked one has its timer restarted.
            unlockedAt = SystemClock.elapsedRealtime()
            "Session refreshed at $unlockedAt"
        }
    }

    fun canSkipVerification(context: Context): Boolean {
        if (!unlockedFlow.value) return false
        val elapsed = SystemClock.elapsedRealtime() - unlockedAt
        // Integer division: 4 min 59 s gives 4, so a 5-minute timeout has not yet expired.
        val elapsedMin = elapsed / 60_000
        // -1 never expires, and 0 expires at once, since elapsedMin is always at least 0.
        val expired = autoLockMinutes != -1 && elapsedMin >= autoLockMinutes
        if (expired) {
            "canSkipVerification: false (session expired, elapsed=$elapsedMin min)"
            // This clears the keys but leaves the secondary session unlocked.
            lock(checkAndClear = false)
            return false
        }
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        val notLocked = keyguardManager?.isKeyguardLocked != true
        return notLocked
    }

    // true when the session is unlocked and the auto-lock timeout has not passed
    fun isSessionActive(): Boolean {
        // Unlike canSkipVerification, this neither locks an expired session nor checks the
        // keyguard.
        if (!unlockedFlow.value) return false
        val elapsed = SystemClock.elapsedRealtime() - unlockedAt
        val elapsedMin = elapsed / 60_000
        // For example, with autoLockMinutes 5 and 5 full minutes elapsed, this returns false.
        return autoLockMinutes == -1 || elapsedMin < autoLockMinutes
    }
}
