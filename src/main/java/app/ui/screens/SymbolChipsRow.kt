/*
 * Lays out one FilterChip per character of symbols inside a flow row. A chip is selected when its
 * character is in allowedSet, and clicking it calls viewModel.toggleExcludedChar.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.vault2.PasswordGeneratorViewModel

/** Чипы символов для renderChips */
@OptIn(ExperimentalLayoutApi::class)
internal class SymbolChipsRow(
  private val symbols: String,
  private val allowedSet: Set<Char>,
  private val viewModel: PasswordGeneratorViewModel,
  private val enabledState: State<Boolean>,
) {
  @Composable
  fun FlowRowScope.renderChips() {
    // Duplicate characters in symbols produce duplicate chips that share one selection state and
    // toggle the same character.
    for (character in symbols) {
      FilterChip(
        selected = allowedSet.contains(character),
        onClick = { viewModel.toggleExcludedChar(character) },
        label = { SymbolChipText(character).renderChar() },
        enabled = isSymbolRulesEnabled(enabledState),
      )
    }
  }
}
