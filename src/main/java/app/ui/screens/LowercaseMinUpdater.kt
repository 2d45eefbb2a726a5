/*
 * Adapts PasswordGeneratorViewModel.updateLowercaseMin into an (Int) -> Unit function, so an
 * instance can be passed wherever a lambda is expected.
 */
package app.ui.screens

import app.vault2.PasswordGeneratorViewModel

internal class LowercaseMinUpdater(
    private val viewModel: PasswordGeneratorViewModel,
) : Function1<Int, Unit> {

    override fun invoke(value: Int) {
        setLowercaseMin(value)
    }

    fun setLowercaseMin(value: Int) {
        viewModel.updateLowercaseMin(value)
    }
}
