/*
 * Forwards a long id to getMdbxFolders, the same call that FolderFlowAdapter makes.
 */
package app.filter.state

import app.vault2.PasswordViewModel

internal class MdbxFolderFlowReceiver(private val viewModel: PasswordViewModel) {
    fun mdbxFolderFlow(l: Long) = viewModel.getMdbxFolders(l)
}
