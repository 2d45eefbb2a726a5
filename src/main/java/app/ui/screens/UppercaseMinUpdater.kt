/*
 * Adapts PasswordGeneratorViewModel.updateUppercaseMin into an (Int) -> Unit function, so an
 * instance can be passed wherever a lambda is expected.
 */
package app.ui.screens

import app.vault2.PasswordGeneratorViewModel

internal class UppercaseMinUpdater(
    private val viewModel: PasswordGeneratorViewModel,
) : Function1<Int, Unit> {

    override fun invoke(value: Int) {
        setUppercaseMin(value)
    }

    fun setUppercaseMin(value: Int) {
        viewModel.updateUppercaseMin(value)
    }
}
