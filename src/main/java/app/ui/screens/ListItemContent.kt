/*
 * Wraps a lazy-list item in a full-width card holding the quick-action mode settings from
 * SettingsCardContent, to which it hands the view model and settings state. The invoke operator
 * forwards to itemContent.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.vault2.SettingsViewModel

internal class ListItemContent(
    private val viewModel: SettingsViewModel,
    private val settingsState: State<*>
) {

  @Composable
  fun itemContent(item: LazyItemScope) {
    Card(modifier = Modifier.fillMaxWidth()) { SettingsCardContent(viewModel, settingsState).cardContent(this) }
  }

  @Composable
  operator fun invoke(item: LazyItemScope) {
    itemContent(item)
  }

}
