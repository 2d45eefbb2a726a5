package app.monica.content

import android.content.Context
import crypto2.CryptoManager
import crypto2.SessionLock
import database.CategoryPreferencesRepository
import kotlinx.coroutines.flow.first
import startup.StartupInitializer
import startup.StartupResult
import raltatix.ru.monica.data.AppSettings

internal class StartupLoader(
    private val preferences: CategoryPreferencesRepository,
    private val cryptoManager: CryptoManager,
    private val context: Context,
) {
    suspend operator fun invoke(): StartupResult {
        // Settings that cannot be read fall back to the defaults.
        val appSettings = runCatching { preferences.settingsFlow.first() }
            .getOrElse { AppSettings() }
        // Any exception from unlocking or initializing gives a fallback result with every flag
        // false and schedule "startup_load_error", so startup never throws.
        return runCatching {
            // Runs before initialization. If unlocking throws, initialize is never reached.
            SessionLock.unlock(appSettings.pid)
            // Passes the application context rather than the caller's context.
            StartupInitializer.initialize(cryptoManager, context.applicationContext, appSettings.pid, appSettings.limit)
        }.fold(
            onSuccess = { result -> result },
            onFailure = {
                StartupResult(
                    domainError = false,
                    names = false,
                    batches = false,
                    schedule = "startup_load_error",
                )
            },
        )
    }
}
