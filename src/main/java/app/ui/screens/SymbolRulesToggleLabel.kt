/*
 * Draws the expand/collapse icon for the symbol rules, reading the expanded flag without changing
 * it.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Иконка переключения правил символов */
internal class SymbolRulesToggleLabel(
  private val expanded: MutableState<Boolean>,
) {
  @Composable
  fun renderLabel() {
    // The icon and its content description come from the same flag: true shows ExpandLess with the
    // collapse text, and false shows ExpandMore with the expand text.
    Icon(
      imageVector = if (isSymbolRulesExpanded(expanded)) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
      contentDescription = if (isSymbolRulesExpanded(expanded)) "Collapse symbol rules" else "Expand symbol rules",
    )
  }
}
