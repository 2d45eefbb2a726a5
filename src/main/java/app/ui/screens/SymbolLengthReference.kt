/*
 * Function object that forwards each length it is invoked with to viewModel.updateSymbolLength.
 */
package app.ui.screens

import app.vault2.PasswordGeneratorViewModel

/** Ссылка на updateSymbolLength */
internal class SymbolLengthReference(
  private val viewModel: PasswordGeneratorViewModel,
) : (Int) -> Unit {
  override fun invoke(length: Int) {
    viewModel.updateSymbolLength(length)
  }
}
