/*
 * Draws a padded hint bubble: a one-line title and, when there is one, a one-line subtitle that is
 * slightly dimmer, both in the caller's color.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

internal class HintBubbleContent(
    private val subtitle: String?,
    private val title: String,
    private val color: Color
) {

    @Composable
    fun RenderHint() {
        // The spacing checks only that subtitle is non-null. A blank non-null subtitle still gets
        // 2.dp, but with only the title drawn, spacedBy adds no visible gap.
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(if (subtitle != null) 2.dp else 0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge
            )
            // isNullOrBlank also smart-casts subtitle to a non-null String for the Text below, and
            // it skips empty or whitespace-only text.
            if (!subtitle.isNullOrBlank()) {
                Text(
                    text = subtitle,
                    color = color.copy(alpha = 0.9f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
