/*
 * Bundles the inputs of PasswordQuickFilterFlow: candidate categories, a mutable size map the flow
 * writes into, chip state and callbacks.
 */
package app.ui

import androidx.compose.ui.unit.IntSize
import raltatix.ru.monica.data.VaultCategory

data class PasswordQuickFilterFlowParams(
    val items: List<VaultCategory>,
    val measuredSizes: MutableMap<VaultCategory, IntSize>,
    val chipState: PasswordQuickFilterChipState,
    val chipCallbacks: PasswordQuickFilterChipCallbacks
)
