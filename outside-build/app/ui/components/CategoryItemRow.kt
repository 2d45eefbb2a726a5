/*
 * Renders one row of a lazily built category list and routes a tap on it to the right state
 * update. Each call reads the item at the given index, falls back to a subtitle computed from the
 * current target when the item has none, and marks the row selected when the shared selectedKey
 * equals the item's target. The click path branches on the kind of the current target. A
 * KeePassVaultSource goes through applyKeePassState with its database, and any other kind goes
 * through applyTargetAndLabel.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState

private class CategoryItemRow(
    private val items: List<CategoryItemData>,
    private val currentTarget: CategoryTarget,
    private val selectedKey: MutableState<Any?>,
    private val allLabel: String,
    private val noneLabel: String,
    private val folderLabel: String,
    private val defaultLabel: String,
    private val unknownLabel: String,
    private val keepLabel: String,
    private val rootLabel: String,
    private val topLabel: String,
    private val emptyLabel: String,
    private val categoryState: MutableState<String?>,
    private val folderState: MutableState<String?>,
) : @androidx.compose.runtime.Composable (LazyItemScope, Int) -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index comes from the lazy list and must lie in 0 until items.size; any other value
        // throws IndexOutOfBoundsException.
        val item = items[index]
        val title = item.title
        val icon = item.icon
        // The item's own supportingText wins; only when it is null is a subtitle built from
        // currentTarget and the label set.
        val supportingText = item.supportingText ?: targetSubtitleFor(
            currentTarget = currentTarget,
            allLabel = allLabel,
            noneLabel = noneLabel,
            folderLabel = folderLabel,
            defaultLabel = defaultLabel,
            unknownLabel = unknownLabel,
            keepLabel = keepLabel,
            rootLabel = rootLabel,
            topLabel = topLabel,
            emptyLabel = emptyLabel,
        )
        // Selection uses equals between the stored key and the clicked item's target, so a row
        // counts as selected only after a click has stored that same target.
        val selected = selectedKey.value == item.target

        createCategoryItemClickHandler(
            title = title,
            icon = icon,
            onClick = {
                onTargetClick(
                    currentTarget = currentTarget,
                    clickedTarget = item.target,
                    label = item.label,
                    categoryState = categoryState,
                    selectedKey = selectedKey,
                    folderState = folderState,
                )
            },
            supportingText = supportingText,
            selected = selected,
        )
    }

    /**
     * The parameters share names with the class fields and shadow them, so the body uses the
     * values passed in by the click lambda.
     */
    private fun onTargetClick(
        currentTarget: CategoryTarget,
        clickedTarget: CategoryTarget,
        label: String,
        categoryState: MutableState<String?>,
        selectedKey: MutableState<Any?>,
        folderState: MutableState<String?>,
    ) {
        // For a vault source the state update is keyed on the vault's database, and the clicked
        // target is passed separately as the selection; categoryState is only handed over in this
        // branch.
        if (currentTarget is CategoryTarget.KeePassVaultSource) {
            applyKeePassState(
                categoryState = categoryState,
                selectedKey = selectedKey,
                folderState = folderState,
                target = currentTarget.database,
                selectedTarget = clickedTarget,
                label = label,
            )
        } else {
            applyTargetAndLabel(
                selectedKey = selectedKey,
                folderState = folderState,
                target = clickedTarget,
                label = label,
            )
        }
    }
}
