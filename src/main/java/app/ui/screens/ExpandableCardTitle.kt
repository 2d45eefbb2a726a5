package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Headline slot content of an icon setting option row.
 */
internal class ExpandableCardTitle(
    private val option: IconSettingOption,
) {
    @Composable
    fun titleContent() {
        // Shows the option title as given, with no line limit or ellipsis.
        Text(option.title)
    }
}
