/*
 * Builds the padded column inside the quick-action settings card: a title, a muted description,
 * and a full-width single-choice segmented row whose buttons come from SegmentedButtonRowContent.
 * The view model and settings state are only passed through to that row, which reads the current
 * mode and sends changes. ListItemContent calls cardContent with its card's ColumnScope; invoke
 * does the same.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.vault2.SettingsViewModel

internal class SettingsCardContent(
    private val viewModel: SettingsViewModel,
    private val settingsState: State<*>
) {

  @Composable
  fun cardContent(scope: ColumnScope) {
    with(scope) {
      // Spacing of 12 dp, against 10 dp in the preview card, separates title, description and
      // button row.
      Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
        Text(text = stringResource(ResourceIds.quick_action_mode_title), style = MaterialTheme.typography.titleSmall)
        Text(text = stringResource(ResourceIds.quick_action_mode_description), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) { SegmentedButtonRowContent(viewModel, settingsState).rowContent(this) }
      }
    }
  }

  @Composable
  operator fun invoke(scope: ColumnScope) {
    cardContent(scope)
  }

}
