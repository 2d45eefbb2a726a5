/*
 * Adapts header data to renderResult, reading compactState to choose compact rendering and a
 * smaller bottom gap.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Содержимое заголовка для renderResult */
internal class GeneratorStickyHeaderContent(
  private val title: String,
  private val subtitle: String,
  private val isSaved: Boolean,
  private val label: String,
  private val onCopy: (String) -> Unit,
  private val compactState: State<Boolean>,
) {
  @Composable
  fun renderContent() {
    val compact = isCompact(compactState)
    // Compact mode shrinks the bottom padding from 20 dp to 8 dp. Both the padding and the compact
    // flag follow compactState.
    renderResult(
      title,
      subtitle,
      isSaved,
      label,
      Modifier.fillMaxWidth().padding(bottom = if (isCompact(compactState)) 8.dp else 20.dp),
      compact,
      onCopy,
    )
  }
}
