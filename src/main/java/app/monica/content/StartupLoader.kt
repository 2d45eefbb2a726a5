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
        // Any exception from the session setup or initializing gives a fallback result with every
        // flag false and error "startup_load_error", so startup never throws.
        return runCatching {
            // Runs before initialization. If it throws, initialize is never reached.
            SessionLock.setAutoLockMinutes(appSettings.autoLockMinutes)
            // Passes the application context rather than the caller's context.
            StartupInitializer.initialize(cryptoManager, context.applicationContext, appSettings.autoLockMinutes, appSettings.biometricEnabled)
        }.fold(
            onSuccess = { result -> result },
            onFailure = {
                StartupResult(
                    sessionValid = false,
                    biometricEnabled = false,
                    error = "startup_load_error",
                )
            },
        )
    }
}
