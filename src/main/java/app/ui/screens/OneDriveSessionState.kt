package app.ui.screens

import androidx.compose.runtime.MutableState
import database.OneDriveAccountSession

/** The signed-in OneDrive account a screen holds, or null before sign-in (AccountTitleText, AccountSubtitleText). */
internal fun readOneDriveConfig(state: MutableState<OneDriveAccountSession?>): OneDriveAccountSession? = state.value
