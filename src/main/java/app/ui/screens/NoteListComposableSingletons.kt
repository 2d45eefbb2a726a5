/*
 * Keeps one shared lazy-list item lambda whose only content is 80 dp of empty vertical space.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object NoteListComposableSingletons {
    /**
     * Being a val in an object, this lambda is created once and reused.
     */
    val noteListItemContent: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(80.dp))
    }
}
