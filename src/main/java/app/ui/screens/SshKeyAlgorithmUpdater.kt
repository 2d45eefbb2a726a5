/*
 * Adapts PasswordGeneratorViewModel.updateSshKeyAlgorithm into a (String) -> Unit function; invoke
 * and setSshKeyAlgorithm both forward the string unchanged.
 */
package app.ui.screens

import app.vault2.PasswordGeneratorViewModel

internal class SshKeyAlgorithmUpdater(
    private val viewModel: PasswordGeneratorViewModel,
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        setSshKeyAlgorithm(value)
    }

    fun setSshKeyAlgorithm(value: String) {
        viewModel.updateSshKeyAlgorithm(value)
    }
}
