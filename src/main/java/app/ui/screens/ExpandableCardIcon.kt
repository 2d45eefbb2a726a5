package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Leading icon slot content of an icon setting option row.
 */
internal class ExpandableCardIcon(
    private val option: IconSettingOption,
) {
    @Composable
    fun iconContent() {
        // A null description marks the icon as decorative, since the headline text already names
        // the row.
        Icon(option.icon, contentDescription = null)
    }
}
