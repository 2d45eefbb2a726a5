/*
 * Wraps the view model's folder lookup as a plain function from id to flow, usable wherever a
 * (Long) -> Flow<*> is expected.
 */
package app.ui.screens

import app.vault2.PasswordViewModel
import kotlinx.coroutines.flow.Flow

/**
 * Bound reference to [PasswordViewModel.getMdbxFolders].
 */
private class MdbxFoldersRef(private val viewModel: PasswordViewModel) : (Long) -> Flow<*> {
    override fun invoke(id: Long): Flow<*> = mdbxFoldersFor(id)

    fun mdbxFoldersFor(id: Long): Flow<*> = viewModel.getMdbxFolders(id)
}
