package app.ui.screens

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.IconDisplayMode

/**
 * Leading radio slot content of a radio option row; selected when the
 * current display mode matches this row's mode. Clicks are handled by the row.
 */
internal class RadioOptionButton(
    private val mode: IconDisplayMode,
    private val state: CardSettingsState,
) {
    @Composable
    fun radioContent() {
        val snapshot = getIconSettingsSnapshot(state)
        // With onClick null, the row's clickable modifier alone changes the mode. Selection
        // follows the snapshot's mode, not local state.
        RadioButton(
            selected = snapshot.selectedMode() == mode,
            onClick = null
        )
    }
}
