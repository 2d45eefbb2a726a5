package app.ui.screens

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/**
 * Trailing switch of an icon setting option row; enabled only while icon cards are on.
 */
internal class ExpandableCardSwitch(
    private val option: IconSettingOption,
    private val state: CardSettingsState,
) {
    @Composable
    fun switchContent() {
        // While icon cards are off, the switch still shows option.checked but ignores input.
        val cardsEnabled = getIconSettingsSnapshot(state).iconCardsEnabled

        Switch(
            checked = option.checked,
            onCheckedChange = option.onCheckedChange,
            enabled = cardsEnabled
        )
    }
}
