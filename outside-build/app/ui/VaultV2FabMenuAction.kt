package app.ui

import Z0.d_2

/**
 * Data class equality compares onClick by reference, so new lambdas make unequal actions.
 */
internal data class VaultV2FabMenuAction(
    val icon: d_2,
    val labelRes: Int,
    val onClick: () -> Unit
)
