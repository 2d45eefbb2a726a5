/*
 * Renders a two-button single-choice row for the symbol mode. The first button is selected when
 * modeState is true and the second when it is false. Clicks pass true or false to
 * viewModel.setIncludeSpaces.
 */
package app.ui.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.vault2.PasswordGeneratorViewModel

/** Кнопки выбора режима символов */
@OptIn(ExperimentalMaterial3Api::class)
internal class SymbolModeSegmentedContent(
  private val viewModel: PasswordGeneratorViewModel,
  private val modeState: State<Boolean>,
  private val enabledState: State<Boolean>,
) {
  /**
   * Both buttons read enabledState, so they turn on and off together. Selection only moves when
   * modeState itself changes, not on the click.
   */
  @Composable
  fun SingleChoiceSegmentedButtonRowScope.renderButtons() {
    SegmentedButton(
      selected = isSymbolsEnabled(modeState),
      onClick = { viewModel.setIncludeSpaces(true) },
      shape = SegmentedButtonDefaults.itemShape(index = 0, count = 2),
      enabled = isSymbolRulesEnabled(enabledState),
      label = { SymbolModeOnLabel() },
    )
    SegmentedButton(
      selected = !isSymbolsEnabled(modeState),
      onClick = { viewModel.setIncludeSpaces(false) },
      shape = SegmentedButtonDefaults.itemShape(index = 1, count = 2),
      enabled = isSymbolRulesEnabled(enabledState),
      label = { SymbolModeOffLabel() },
    )
  }
}
