/*
 * Saves a chosen language, clears a toggle, waits briefly, then recreates the hosting Activity.
 */
package app.ui.screens

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.vault2.SettingsViewModel
import kotlinx.coroutines.delay
import raltatix.ru.monica.data.Language

private suspend fun resetAndRecreate(
    viewModel: SettingsViewModel,
    language: Language,
    context: Context,
    toggleState: MutableState<Boolean>
) {
    viewModel.setLanguage(language)
    setOtherFlag(toggleState, false)
    // Short pause before the activity is recreated
    delay(200L)
    // A non-Activity context skips recreation, leaving the language saved and the toggle cleared.
    if (context is Activity) {
        context.recreate()
    }
}
