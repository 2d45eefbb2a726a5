package app.ui.screens

import androidx.compose.runtime.MutableState
import database.OneDriveAccountSession
import raltatix.ru.monica.data.CommonAccountTemplate

// Reads and writes of the remembered states that the screens' pieces receive from their screens.

// The text of a single-line field (card title, search query).
internal fun getFieldText(state: MutableState<String>): String = state.value

internal fun setFieldText(state: MutableState<String>, value: String) {
    state.value = value
}

// The SSH key algorithm menu.
internal fun isAlgorithmMenuOpen(state: MutableState<Boolean>): Boolean = state.value

internal fun writeAlgorithmMenuExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// Whether the key file path is shown in clear.
internal fun MutableState<Boolean>.isKeyfileVisible(): Boolean = value

internal fun MutableState<Boolean>.setKeyfileVisible(visible: Boolean) {
    value = visible
}

// The OneDrive connect button: busy while a database loads; the label depends on the chosen one.
internal fun isDatabaseLoaded(state: MutableState<Boolean>): Boolean = state.value

internal fun getSelectedDatabase(state: MutableState<OneDriveAccountSession?>): OneDriveAccountSession? = state.value

// The common account template chosen in the templates sheet.
internal fun setTemplateState(state: MutableState<CommonAccountTemplate?>, template: CommonAccountTemplate) {
    state.value = template
}
