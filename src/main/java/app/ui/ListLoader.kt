/*
 * Holds a view model and an id list so the suspending loadByIds call runs later.
 */
package app.ui

import app.vault2.PasswordViewModel

internal class ListLoader(
    private val viewModel: PasswordViewModel,
    private val ids: List<Long>,
) {
    suspend fun load() = viewModel.loadByIds(ids)
}
