/*
 * Forwards a long id to PasswordViewModel.getMdbxFolders and returns its result.
 */
package app.filter.state

import app.vault2.PasswordViewModel

internal class FolderFlowAdapter(private val viewModel: PasswordViewModel) {
    fun folderFlow(l: Long) = viewModel.getMdbxFolders(l)
}
