/*
 * Adapts PasswordGeneratorViewModel.updatePassphraseWordCount into an (Int) -> Unit function;
 * invoke and setPassphraseWordCount both forward the value unchanged.
 */
package app.ui.screens

import app.vault2.PasswordGeneratorViewModel

internal class PassphraseWordCountUpdater(
    private val viewModel: PasswordGeneratorViewModel,
) : Function1<Int, Unit> {

    override fun invoke(length: Int) {
        setPassphraseWordCount(length)
    }

    fun setPassphraseWordCount(length: Int) {
        viewModel.updatePassphraseWordCount(length)
    }
}
