package app.sync

import android.util.Log

/**
 * The app's log: plain lines, and timed operations whose end or failure is logged with the time
 * they took.
 */
object AppLogger {
    private const val TAG = "Monica"

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun startTimer(tag: String, category: String, operation: String, target: String): Long {
        Log.d(tag, "[$category][$operation] start target=$target")
        return System.currentTimeMillis()
    }

    fun logEnd(tag: String, category: String, operation: String, startTime: Long) {
        Log.d(tag, "[$category][$operation] end elapsedMs=${System.currentTimeMillis() - startTime}")
    }

    fun logError(tag: String, category: String, operation: String, startTime: Long, error: Throwable) {
        Log.e(tag, "[$category][$operation] failed elapsedMs=${System.currentTimeMillis() - startTime}", error)
    }
}
