/*
 * Shows one symbol as chip text, converting the Char to a String for Text.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Текст чипа для renderChar */
internal class SymbolChipText(
  private val character: Char,
) {
  @Composable
  fun renderChar() {
    Text(character.toString())
  }
}
