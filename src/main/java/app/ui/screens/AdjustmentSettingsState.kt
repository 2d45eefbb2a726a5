/*
 * Reads a Compose State's value as AppSettings; the cast throws otherwise.
 */
package app.ui.screens

import androidx.compose.runtime.State
import raltatix.ru.monica.data.AppSettings

internal fun getAdjustmentSettingsState(state: State<*>): AppSettings = state.value as AppSettings
