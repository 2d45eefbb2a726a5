/*
 * Localizes the activity from saved settings before it is created, then keeps the screenshot
 * policy and auto-lock minutes in step with the settings flow while the activity is started. On
 * resume it re-applies the last known auto-lock value. Unless a subclass opts out through
 * shouldRequireUnlock, it then locks an expired session and calls onSessionLocked, or refreshes an
 * active one. Every user interaction also refreshes the session. Autofill is switched off for the
 * window on both create and resume.
 */
package app.base

import android.content.Context
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import crypto2.SessionLock
import database.CategoryPreferencesRepository
import database.LocaleContextWrapper
import database.ScreenSecurity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import raltatix.ru.monica.data.AppLanguage
import raltatix.ru.monica.data.AppSettings

abstract class BaseActivity : FragmentActivity() {
    
    protected lateinit var settingsManager: CategoryPreferencesRepository
    /**
     * Stays null until the settings flow first emits, so onResume skips the auto-lock update
     * before then.
     */
    protected var settings: AppSettings? = null

    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            // A local repository is needed here because the field is only assigned in onCreate,
            // which runs after attachBaseContext.
            val settingsManager = CategoryPreferencesRepository(newBase)
            
            // The saved language is read synchronously before the activity exists;
            // any failure or timeout falls back to the system language.
            val appLanguage = try {
                runBlocking {
                    // runBlocking blocks the calling thread, so the read is capped at 200 ms.
                    withTimeout(200) {
                        try {
                            settingsManager.settingsFlow
                                .first()
                                .language
                        } catch (e: Exception) {
                            AppLanguage.SYSTEM
                        }
                    }
                }
            } catch (e: Exception) {
                AppLanguage.SYSTEM
            }
            
            val localizedContext = LocaleContextWrapper.createLocalizedContext(newBase, appLanguage)
            super.attachBaseContext(localizedContext)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        disableAutofill()
        settingsManager = CategoryPreferencesRepository(applicationContext)
        
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each start, so the latest settings
            // are re-applied every time the activity returns.
            this@BaseActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                settingsManager.settingsFlow.collect { appSettings ->
                    this@BaseActivity.settings = appSettings
                    applyScreenshotPolicy(appSettings.allowScreenshots)
                    SessionLock.setAutoLockMinutes(appSettings.autoLockMinutes)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        disableAutofill()
        val currentSettings = settings
        if (currentSettings != null) {
            SessionLock.setAutoLockMinutes(currentSettings.autoLockMinutes)
        }
        // A subclass returning false skips both locking and refreshing.
        if (!shouldRequireUnlock()) {
            return
        }
        
        // An expired session is locked before the subclass is notified; an active one is refreshed
        // to extend it.
        if (!SessionLock.isSessionActive()) {
            SessionLock.lock()
            onSessionLocked()
        } else {
            SessionLock.refresh()
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        SessionLock.refresh()
    }

    private fun disableAutofill() {
        window?.decorView?.importantForAutofill = android.view.View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        // Marks both the decor view and the content root so that all descendants are excluded from
        // autofill.
        findViewById<android.view.View>(android.R.id.content)?.importantForAutofill = android.view.View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }

    protected open fun shouldRequireUnlock(): Boolean = true

    /**
     * No-op by default; subclasses react to a lock here.
     */
    protected open fun onSessionLocked() {
    }

    protected fun applyScreenshotPolicy(allow: Boolean) {
        if (allow) {
            ScreenSecurity.clearSecureFlag(this)
        } else {
            ScreenSecurity.setSecureFlag(this)
        }
    }
}
