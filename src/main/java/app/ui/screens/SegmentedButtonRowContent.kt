/*
 * Fills a single-choice segmented row with one button per quick-action mode, each highlighted when
 * it matches the mode read from settingsState and calling the view model's setQuickActions with
 * its mode when clicked.
 */
package app.ui.screens

import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import app.vault2.SettingsViewModel
import raltatix.ru.monica.data.QuickActionType

internal class SegmentedButtonRowContent(
    private val viewModel: SettingsViewModel,
    private val settingsState: State<*>
) {

  private fun selectMode(viewModel: SettingsViewModel, type: QuickActionType) {
    viewModel.setQuickActions(type)
  }

  @Composable
  fun rowContent(scope: SingleChoiceSegmentedButtonRowScope) {
    with(scope) {
      // List order sets button order and shape: itemShape(0, 2) for the direct-password button and
      // itemShape(1, 2) for the expandable menu.
      val items = listOf(
        QuickActionType.DIRECT_PASSWORD to stringResource(ResourceIds.direct_password_label),
        QuickActionType.EXPANDABLE_MENU to stringResource(ResourceIds.expandable_menu_label),
      )
      items.forEachIndexed(
      ) { index, entry ->
        val (type, label) = entry
        // The highlight comes only from settingsState, so a clicked button shows as selected once
        // that state reports the new mode.
        val selected = getAdjustmentSettingsState(settingsState).addButtonBehaviorMode == type
        SegmentedButton(selected = selected, onClick = { selectMode(viewModel, type) }, shape = SegmentedButtonDefaults.itemShape(index, items.size)) { LabelTextContent(label)() }
      }
    }
  }

  @Composable
  operator fun invoke(scope: SingleChoiceSegmentedButtonRowScope) {
    rowContent(scope)
  }

}
