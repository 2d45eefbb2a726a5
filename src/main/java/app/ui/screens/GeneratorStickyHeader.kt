/*
 * Renders the list's sticky header by wrapping GeneratorStickyHeaderContent in a nearly opaque
 * surface and forwarding every constructor value to it unchanged.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** Содержимое закреплённого заголовка списка */
internal class GeneratorStickyHeader(
  private val title: String,
  private val subtitle: String,
  private val isSaved: Boolean,
  private val label: String,
  private val onCopy: (String) -> Unit,
  private val compactState: State<Boolean>,
) {
  @Composable
  fun LazyItemScope.renderHeader(index: Int) {
    // Alpha 0.98 keeps the surface almost fully opaque, so items scrolled beneath the header stay
    // hidden behind it.
    Surface(color = MaterialTheme.colorScheme.surface.copy(alpha = 0.98f)) {
      GeneratorStickyHeaderContent(
        title = title,
        subtitle = subtitle,
        isSaved = isSaved,
        label = label,
        onCopy = onCopy,
        compactState = compactState,
      ).renderContent()
    }
  }
}
