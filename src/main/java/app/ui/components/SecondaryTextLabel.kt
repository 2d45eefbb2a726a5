/*
 * Shows a group's display path on a single line at most 220 dp wide, cut with an ellipsis.
 */
package app.ui.components

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import database.KeePassGroupInfo

internal class SecondaryTextLabel(
    private val group: KeePassGroupInfo
) {

    @Composable
    fun content() {
            val text = group.displayPath
            val overflow = TextOverflow.Ellipsis
            // This matches the 220 dp cap that CategoryCountLabel uses for folder paths.
            Text(text, Modifier.widthIn(max = 220.dp),
                overflow = overflow, maxLines = 1)
    }
}
