package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * Supporting slot content of an icon setting option row, limited to two lines.
 */
internal class ExpandableCardSubtitle(
    private val option: IconSettingOption,
) {
    @Composable
    fun subtitleContent() {
        // At most two lines. Longer text ends in an ellipsis, so each row's height stays bounded.
        Text(
            text = option.subtitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
