/*
 * Waits 15 seconds, then runs the sensitive field unlocker; any throwable from either step is
 * caught and logged as a warning naming only its class, instead of propagating.
 */
package app.monica.content

import android.util.Log
import crypto2.SensitiveFieldUnlocker
import kotlinx.coroutines.delay

internal class SensitiveFieldMigration(
    private val unlocker: SensitiveFieldUnlocker,
) {
    suspend fun invoke() {
        try {
            delay(15000L)
            unlocker.run()
        } catch (error: Throwable) {
            Log.w(
                "SensitiveMigration",
                "Unlocked sensitive field migration failed: ${error.javaClass.simpleName}",
            )
        }
    }
}
