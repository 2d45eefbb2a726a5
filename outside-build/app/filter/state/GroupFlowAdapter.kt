/*
 * Forwards a long id to LocalKeePassViewModel.getGroups and returns its result.
 */
package app.filter.state

import app.vault2.LocalKeePassViewModel

internal class GroupFlowAdapter(private val viewModel: LocalKeePassViewModel) {
    fun groupFlow(l: Long) = viewModel.getGroups(l)
}
