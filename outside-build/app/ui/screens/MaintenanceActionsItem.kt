/*
 * A lazy-list entry that passes its three callbacks, in order, to renderMaintenanceActions. It
 * holds no state of its own.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class MaintenanceActionsItem(
    private val first: () -> Unit,
    private val second: () -> Unit,
    private val third: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() = drawActions()

    @Composable
    private fun LazyItemScope.drawActions() {
        renderMaintenanceActions(first, second, third)
    }
}
