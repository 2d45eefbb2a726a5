/*
 * Adapts PasswordGeneratorViewModel.updateNumbersMin into an (Int) -> Unit function, so an
 * instance can be passed wherever a lambda is expected.
 */
package app.ui.screens

import app.vault2.PasswordGeneratorViewModel

internal class NumbersMinUpdater(
    private val viewModel: PasswordGeneratorViewModel,
) : Function1<Int, Unit> {

    override fun invoke(value: Int) {
        setNumbersMin(value)
    }

    fun setNumbersMin(value: Int) {
        viewModel.updateNumbersMin(value)
    }
}
