/*
 * Draws the generated-result list item as either a placeholder card or the renderResult output.
 * The choice comes from showPlaceholder, fixed when the object is built.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Содержимое элемента списка для renderResult */
internal class GeneratorResultItem(
  private val showPlaceholder: Boolean,
  private val title: String,
  private val value: String,
  private val label: String,
  private val onCopy: (String) -> Unit,
) {
  @Composable
  fun LazyItemScope.renderContent() {
    if (showPlaceholder) {
      // The card uses the same full width and 20 dp bottom padding as the result branch, so list
      // spacing stays equal in both cases.
      Card(
        modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
      ) {
        GeneratorResultPlaceholder()
      }
    } else {
      // By position, matching the call in GeneratorStickyHeaderContent, the two false arguments
      // fill the isSaved and compact slots.
      renderResult(
        title,
        value,
        false,
        label,
        Modifier.fillMaxWidth().padding(bottom = 20.dp),
        false,
        onCopy,
      )
    }
  }
}
