/*
 * Adapts PasswordGeneratorViewModel.updateSshKeyRsaSize into an (Int) -> Unit function, so an
 * instance can be passed wherever a lambda is expected.
 */
package app.ui.screens

import app.vault2.PasswordGeneratorViewModel

internal class SshKeyRsaSizeUpdater(
    private val viewModel: PasswordGeneratorViewModel,
) : Function1<Int, Unit> {

    override fun invoke(value: Int) {
        setSshKeyRsaSize(value)
    }

    fun setSshKeyRsaSize(value: Int) {
        viewModel.updateSshKeyRsaSize(value)
    }
}
