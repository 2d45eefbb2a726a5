/*
 * Select callback that hands only the held item's id to onSelectHandler each time it is invoked.
 */
package app.ui.screens

import app.vault.DeltaSummary

internal class ItemSelectAction(
    private val onSelectHandler: (Any?) -> Unit,
    private val item: DeltaSummary,
) : () -> Unit {
    override fun invoke() {
        onSelectHandler(
            item
                .id
        )
    }
}
