package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of the AnimatedVisibility block in ExpandableSettingsCard.
 *
 * Lays out the card body in a full-width column with bottom padding.
 */
internal class AnimatedVisibilityContent(
    private val content: @Composable ColumnScope.() -> Unit,
) {
    /**
     * The caller's content runs in this Column's scope, so its children stack vertically at full
     * width, with 8 dp of space below the last one.
     */
    @Composable
    fun animatedContent(scope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            content = content
        )
    }
}
