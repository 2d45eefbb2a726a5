/*
 * Holds the on/off state and the change callbacks for the password list quick filter chips, and
 * the composable that draws one chip. The state class keeps one flag per toggle category plus two
 * aggregate type sets; the callbacks class keeps one lambda per flag plus an aggregate toggle.
 * Their secondary constructors build both from a set of active categories and a single (category,
 * Boolean) handler. For each chip, PasswordQuickFilterChip picks the matching flag and callback
 * for its item, and quickFilterLabel picks the label.
 */
package app.ui

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import raltatix.ru.monica.R
import raltatix.ru.monica.data.VaultCategory

/** Which quick filters are on; the aggregate sets name the content types the list aggregates. */
data class PasswordQuickFilterChipState(
    val isFavorite: Boolean = false,
    val isTwoFa: Boolean = false,
    val isNotes: Boolean = false,
    val isPasskey: Boolean = false,
    val isBoundNote: Boolean = false,
    val isAttachments: Boolean = false,
    val isUncategorized: Boolean = false,
    val isLocalOnly: Boolean = false,
    val isManualStackOnly: Boolean = false,
    val isNeverStack: Boolean = false,
    val isUnstacked: Boolean = false,
    val aggregateSelectedTypes: Set<VaultCategory> = emptySet(),
    val aggregateVisibleTypes: Set<VaultCategory> = emptySet(),
) {
    /**
     * Each flag is true when its category is in active, and NOTE maps to isBoundNote. The
     * aggregate sets stay empty, so CARD_WALLET or AUTHENTICATOR in active leaves no trace here.
     */
    constructor(active: Set<VaultCategory>) : this(
        isFavorite = VaultCategory.FAVORITE in active,
        isTwoFa = VaultCategory.TWO_FA in active,
        isNotes = VaultCategory.NOTES in active,
        isPasskey = VaultCategory.PASSKEY in active,
        isBoundNote = VaultCategory.NOTE in active,
        isAttachments = VaultCategory.ATTACHMENTS in active,
        isUncategorized = VaultCategory.UNCATEGORIZED in active,
        isLocalOnly = VaultCategory.LOCAL_ONLY in active,
        isManualStackOnly = VaultCategory.MANUAL_STACK_ONLY in active,
        isNeverStack = VaultCategory.NEVER_STACK in active,
        isUnstacked = VaultCategory.UNSTACKED in active,
    )
}

/**
 * One change callback per toggle flag, matching the state class field by field.
 */
data class PasswordQuickFilterChipCallbacks(
    val onFavoriteChange: (Boolean) -> Unit,
    val onTwoFaChange: (Boolean) -> Unit,
    val onNotesChange: (Boolean) -> Unit,
    val onPasskeyChange: (Boolean) -> Unit,
    val onBoundNoteChange: (Boolean) -> Unit,
    val onAttachmentsChange: (Boolean) -> Unit,
    val onUncategorizedChange: (Boolean) -> Unit,
    val onLocalOnlyChange: (Boolean) -> Unit,
    val onManualStackOnlyChange: (Boolean) -> Unit,
    val onNeverStackChange: (Boolean) -> Unit,
    val onUnstackedChange: (Boolean) -> Unit,
    val onToggleAggregateType: (VaultCategory) -> Unit,
) {
    /** Every flag change goes to [onChange] with the chip's category. */
    constructor(onChange: (VaultCategory, Boolean) -> Unit) : this(
        { onChange(VaultCategory.FAVORITE, it) },
        { onChange(VaultCategory.TWO_FA, it) },
        { onChange(VaultCategory.NOTES, it) },
        { onChange(VaultCategory.PASSKEY, it) },
        { onChange(VaultCategory.NOTE, it) },
        { onChange(VaultCategory.ATTACHMENTS, it) },
        { onChange(VaultCategory.UNCATEGORIZED, it) },
        { onChange(VaultCategory.LOCAL_ONLY, it) },
        { onChange(VaultCategory.MANUAL_STACK_ONLY, it) },
        { onChange(VaultCategory.NEVER_STACK, it) },
        { onChange(VaultCategory.UNSTACKED, it) },
        {},
    )
}

/** Aggregate content types get a chip only while the list shows them. */
fun VaultCategory.matchesChipState(aggregateVisibleTypes: Set<VaultCategory>): Boolean = when (this) {
    // CARD_WALLET and AUTHENTICATOR get a chip only when in aggregateVisibleTypes; every other
    // category always does.
    VaultCategory.CARD_WALLET, VaultCategory.AUTHENTICATOR -> this in aggregateVisibleTypes
    else -> true
}

@Composable
fun PasswordQuickFilterChip(
    item: VaultCategory,
    isSelected: Boolean,
    isFavorite: Boolean,
    onFavoriteChange: (Boolean) -> Unit,
    isTwoFa: Boolean,
    onTwoFaChange: (Boolean) -> Unit,
    isNotes: Boolean,
    onNotesChange: (Boolean) -> Unit,
    isPasskey: Boolean,
    onPasskeyChange: (Boolean) -> Unit,
    isBoundNote: Boolean,
    onBoundNoteChange: (Boolean) -> Unit,
    isAttachments: Boolean,
    onAttachmentsChange: (Boolean) -> Unit,
    isUncategorized: Boolean,
    onUncategorizedChange: (Boolean) -> Unit,
    isLocalOnly: Boolean,
    onLocalOnlyChange: (Boolean) -> Unit,
    isManualStackOnly: Boolean,
    onManualStackOnlyChange: (Boolean) -> Unit,
    isNeverStack: Boolean,
    onNeverStackChange: (Boolean) -> Unit,
    isUnstacked: Boolean,
    onUnstackedChange: (Boolean) -> Unit,
    selectedAggregateTypes: Set<VaultCategory>,
    enabledAggregateTypes: Set<VaultCategory>,
    onAggregateTypeChange: (VaultCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This when has no else branch, so a new VaultCategory value needs a branch here and in
    // quickFilterLabel before the code compiles.
    val (on, onChange) = when (item) {
        VaultCategory.FAVORITE -> isFavorite to onFavoriteChange
        VaultCategory.TWO_FA -> isTwoFa to onTwoFaChange
        VaultCategory.NOTES -> isNotes to onNotesChange
        VaultCategory.PASSKEY -> isPasskey to onPasskeyChange
        VaultCategory.NOTE -> isBoundNote to onBoundNoteChange
        VaultCategory.ATTACHMENTS -> isAttachments to onAttachmentsChange
        VaultCategory.UNCATEGORIZED -> isUncategorized to onUncategorizedChange
        VaultCategory.LOCAL_ONLY -> isLocalOnly to onLocalOnlyChange
        VaultCategory.MANUAL_STACK_ONLY -> isManualStackOnly to onManualStackOnlyChange
        VaultCategory.NEVER_STACK -> isNeverStack to onNeverStackChange
        VaultCategory.UNSTACKED -> isUnstacked to onUnstackedChange
        // An aggregate chip is on while its item is in selectedAggregateTypes. A tap ignores the
        // Boolean and calls onAggregateTypeChange only when the item is in enabledAggregateTypes;
        // otherwise nothing happens.
        VaultCategory.CARD_WALLET, VaultCategory.AUTHENTICATOR ->
            (item in selectedAggregateTypes) to { _: Boolean -> if (item in enabledAggregateTypes) onAggregateTypeChange(item) }
    }
    // isSelected forces the chip on. With isSelected true and isFavorite false, the chip shows as
    // selected and a tap sends onFavoriteChange(false).
    val selected = isSelected || on
    FilterChip(
        selected = selected,
        onClick = { onChange(!selected) },
        label = { Text(stringResource(quickFilterLabel(item))) },
        modifier = modifier,
    )
}

/**
 * Label resource for each chip; TWO_FA and AUTHENTICATOR both show quick_filter_two_fa.
 */
private fun quickFilterLabel(item: VaultCategory): Int = when (item) {
    VaultCategory.FAVORITE -> R.string.favorite
    VaultCategory.TWO_FA -> R.string.quick_filter_two_fa
    VaultCategory.NOTES -> R.string.quick_filter_notes
    VaultCategory.PASSKEY -> R.string.quick_filter_passkey
    VaultCategory.NOTE -> R.string.quick_filter_bound_note
    VaultCategory.ATTACHMENTS -> R.string.attachment
    VaultCategory.UNCATEGORIZED -> R.string.category_filter_uncategorized
    VaultCategory.LOCAL_ONLY -> R.string.category_filter_local
    VaultCategory.MANUAL_STACK_ONLY -> R.string.quick_filter_manual_stack_only
    VaultCategory.NEVER_STACK -> R.string.quick_filter_never_stack
    VaultCategory.UNSTACKED -> R.string.quick_filter_unstacked
    VaultCategory.CARD_WALLET -> R.string.quick_filter_card_wallet
    VaultCategory.AUTHENTICATOR -> R.string.quick_filter_two_fa
}
