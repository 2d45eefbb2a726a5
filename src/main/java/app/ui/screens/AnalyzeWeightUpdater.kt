/*
 * Adapts PasswordGeneratorViewModel.updateAnalyzeWeight into an (Int) -> Unit function, so an
 * instance can be passed wherever a lambda is expected.
 */
package app.ui.screens

import app.vault2.PasswordGeneratorViewModel

internal class AnalyzeWeightUpdater(
    private val viewModel: PasswordGeneratorViewModel,
) : Function1<Int, Unit> {

    override fun invoke(value: Int) {
        setAnalyzeWeight(value)
    }

    fun setAnalyzeWeight(value: Int) {
        viewModel.updateAnalyzeWeight(value)
    }
}
