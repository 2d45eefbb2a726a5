/*
 * Adapts PasswordGeneratorViewModel.updateSegmentLength into an (Int) -> Unit function, so an
 * instance can be passed wherever a lambda is expected.
 */
package app.ui.screens

import app.vault2.PasswordGeneratorViewModel

internal class SegmentLengthUpdater(
    private val viewModel: PasswordGeneratorViewModel,
) : Function1<Int, Unit> {

    override fun invoke(value: Int) {
        setSegmentLength(value)
    }

    fun setSegmentLength(length: Int) {
        viewModel.updateSegmentLength(length)
    }
}
