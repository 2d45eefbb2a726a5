/*
 * Lays out category quick-filter chips in a wrapping row and records each chip's on-screen size
 * into a map the caller supplies. Each item in params is checked against the visible aggregate
 * types. Items that pass get a keyed group with a remembered layout callback and a chip wired to
 * the shared chip state and callbacks. The measured-sizes map is shared mutable state that belongs
 * to whoever built params, and this flow only writes to it.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

/**
 * All inputs come through one params object, and the caller's modifier is applied before
 * fillMaxWidth, so the row is stretched to the available width.
 */
@Composable
fun PasswordQuickFilterFlow(
    params: PasswordQuickFilterFlowParams,
    modifier: Modifier = Modifier
) {
    // Chips wrap onto a new line when the current one is full; with 8dp spacing both ways, a line
    // of three chips has two 8dp gaps and each wrapped line sits 8dp below the one before.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        params.items.forEach { item ->
            val visible = item.matchesChipState(params.chipState.aggregateVisibleTypes)
            // Items that fail the matchesChipState check against the visible aggregate types are
            // not composed at all, so they get no size written to measuredSizes; return@forEach
            // skips only this item.
            if (!visible) return@forEach
            // Keying by the category ties the remembered callback to that item, so it stays with
            // the right chip when items are reordered or hidden.
            key(item) {
                // Records each chip's measured size, writing only when it changed
                val onGloballyPositioned = remember(params, item) {
                    { coordinates: LayoutCoordinates ->
                        val size = coordinates.size
                        // Comparing first means repeated layout passes with an unchanged size
                        // leave the map untouched, while a new or different size, for example a
                        // chip growing from 80x32 to 96x32 px, is stored.
                        if (params.measuredSizes[item] != size) {
                            params.measuredSizes[item] = size
                        }
                    }
                }
                // The size is taken from this wrapping Box, so it covers the whole chip as laid
                // out.
                Box(
                    modifier = Modifier.onGloballyPositioned(onGloballyPositioned)
                ) {
                    // isSelected is passed as false for every chip. Each flag and its matching
                    // callback come from chipState and chipCallbacks, and the aggregate types get
                    // the selected set plus the visible set as their enabled set.
                    PasswordQuickFilterChip(
                        item = item,
                        isSelected = false,
                        isFavorite = params.chipState.isFavorite,
                        onFavoriteChange = params.chipCallbacks.onFavoriteChange,
                        isTwoFa = params.chipState.isTwoFa,
                        onTwoFaChange = params.chipCallbacks.onTwoFaChange,
                        isNotes = params.chipState.isNotes,
                        onNotesChange = params.chipCallbacks.onNotesChange,
                        isPasskey = params.chipState.isPasskey,
                        onPasskeyChange = params.chipCallbacks.onPasskeyChange,
                        isBoundNote = params.chipState.isBoundNote,
                        onBoundNoteChange = params.chipCallbacks.onBoundNoteChange,
                        isAttachments = params.chipState.isAttachments,
                        onAttachmentsChange = params.chipCallbacks.onAttachmentsChange,
                        isUncategorized = params.chipState.isUncategorized,
                        onUncategorizedChange = params.chipCallbacks.onUncategorizedChange,
                        isLocalOnly = params.chipState.isLocalOnly,
                        onLocalOnlyChange = params.chipCallbacks.onLocalOnlyChange,
                        isManualStackOnly = params.chipState.isManualStackOnly,
                        onManualStackOnlyChange = params.chipCallbacks.onManualStackOnlyChange,
                        isNeverStack = params.chipState.isNeverStack,
                        onNeverStackChange = params.chipCallbacks.onNeverStackChange,
                        isUnstacked = params.chipState.isUnstacked,
                        onUnstackedChange = params.chipCallbacks.onUnstackedChange,
                        selectedAggregateTypes = params.chipState.aggregateSelectedTypes,
                        enabledAggregateTypes = params.chipState.aggregateVisibleTypes,
                        onAggregateTypeChange = params.chipCallbacks.onToggleAggregateType
                    )
                }
            }
        }
    }
}
