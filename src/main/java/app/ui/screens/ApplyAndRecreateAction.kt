/*
 * Saves a new app language through the view model, then recreates the hosting activity so the
 * screen reloads.
 */
package app.ui.screens

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.delay
import raltatix.ru.monica.data.AppLanguage
import app.vault2.SettingsViewModel

internal class ApplyAndRecreateAction(
    private val viewModel: SettingsViewModel,
    private val language: AppLanguage,
    private val context: Context
) {
    suspend operator fun invoke() {
        viewModel.setLanguage(language)
        // Waits 200 ms before recreating; if the context is not an Activity, nothing is recreated.
        delay(200)
        (context as? Activity)?.recreate()
    }
}
