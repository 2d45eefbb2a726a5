/*
 * Adapts PasswordGeneratorViewModel.updatePasswordLength into an (Int) -> Unit function; invoke
 * and setPasswordLength both forward the value unchanged.
 */
package app.ui.screens

import app.vault2.PasswordGeneratorViewModel

internal class PasswordLengthUpdater(
    private val viewModel: PasswordGeneratorViewModel,
) : Function1<Int, Unit> {

    override fun invoke(count: Int) {
        setPasswordLength(count)
    }

    fun setPasswordLength(count: Int) {
        viewModel.updatePasswordLength(count)
    }
}
