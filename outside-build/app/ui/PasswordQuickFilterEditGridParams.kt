/*
 * Bundles the quick-filter edit grid's items, their measured sizes, width budget, chip state and
 * callbacks, plus a callback for the committed order.
 */
package app.ui

import androidx.compose.ui.unit.Dp

data class PasswordQuickFilterEditGridParams(
    val items: List<PasswordQuickFilterItem>,
    val measuredSizes: Map<String, Size>,
    val availableWidth: Dp,
    val chipState: PasswordQuickFilterChipState,
    val chipCallbacks: PasswordQuickFilterChipCallbacks,
    val onOrderCommitted: (List<PasswordQuickFilterItem>) -> Unit,
)
