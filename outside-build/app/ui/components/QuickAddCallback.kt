/*
 * Bundles four add-item callbacks that share a StorageTarget2 and nullable Header3; only the
 * password one adds a Boolean.
 */
package app.ui.components

internal data class QuickAddCallback(
    val onAddPassword: (StorageTarget2, Header3?, Boolean) -> Unit,
    val onAddTotp: (StorageTarget2, Header3?) -> Unit,
    val onAddBankCard: (StorageTarget2, Header3?) -> Unit,
    val onAddNote: (StorageTarget2, Header3?) -> Unit
)
