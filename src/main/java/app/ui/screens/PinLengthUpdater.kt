/*
 * Adapts PasswordGeneratorViewModel.updatePinLength into an (Int) -> Unit function; invoke and
 * setPinLength forward the value unchanged.
 */
package app.ui.screens

import app.vault2.PasswordGeneratorViewModel

internal class PinLengthUpdater(
    private val viewModel: PasswordGeneratorViewModel,
) : Function1<Int, Unit> {

    override fun invoke(count: Int) {
        setPinLength(count)
    }

    fun setPinLength(count: Int) {
        viewModel.updatePinLength(count)
    }
}
