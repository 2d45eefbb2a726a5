/*
 * Makes the same forwarding as GroupFlowAdapter: the id goes unchanged to getGroups.
 */
package app.filter.state

import app.vault2.LocalKeePassViewModel

internal class GroupFlowReceiver(private val viewModel: LocalKeePassViewModel) {
    fun groupFlowOf(l: Long) = viewModel.getGroups(l)
}
