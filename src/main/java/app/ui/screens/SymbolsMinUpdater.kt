/*
 * Adapts PasswordGeneratorViewModel.updateSymbolsMin into an (Int) -> Unit function, so an
 * instance can be passed wherever a lambda is expected.
 */
package app.ui.screens

import app.vault2.PasswordGeneratorViewModel

internal class SymbolsMinUpdater(
    private val viewModel: PasswordGeneratorViewModel,
) : Function1<Int, Unit> {

    override fun invoke(value: Int) {
        setSymbolsMin(value)
    }

    fun setSymbolsMin(value: Int) {
        viewModel.updateSymbolsMin(value)
    }
}
