/*
 * Click callback that passes only the held DeltaSummary's id, not the item itself, to
 * onClickHandler.
 */
package app.ui.screens

import app.vault.DeltaSummary

internal class ItemClickAction(
    private val onClickHandler: (Any?) -> Unit,
    private val item: DeltaSummary,
) : () -> Unit {
    override fun invoke() {
        onClickHandler(
            item
                .id
        )
    }
}
