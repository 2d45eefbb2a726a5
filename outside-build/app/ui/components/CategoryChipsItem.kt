/*
 * Renders every category target as a chip in a wrapping row and makes a tapped chip the current
 * selection. The single item composable lays out a FlowRow, emits one CategoryChip per target and
 * gives each chip a click closure that captures its own target. A click writes the chosen key,
 * clears both category and folder state, then hands all the shared states to applyTargetState.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class CategoryChipsItem(
    private val targets: List<CategoryTarget>,
    private val selectedKey: MutableState<String?>,
    private val allLabel: String,
    private val noneLabel: String,
    private val folderLabel: String,
    private val defaultLabel: String,
    private val categoryState: MutableState<String?>,
    private val folderState: MutableState<String?>,
    private val targetState: MutableState<CategoryTarget?>,
) : @androidx.compose.runtime.Composable (LazyItemScope) -> Unit {
    @OptIn(ExperimentalLayoutApi::class)
    @androidx.compose.runtime.Composable
    override fun invoke(
        item: LazyItemScope,
    ) {
        // FlowRow wraps chips onto extra lines once the full width is used, with an 8dp gap both
        // across and down.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            renderChips(this)
        }
    }

    @androidx.compose.runtime.Composable
    private fun renderChips(scope: FlowRowScope) {
        // A chip is highlighted when its key equals the shared selectedKey, so at most the chips
        // sharing that key light up.
        targets.forEach { target ->
            val selected = target.key == selectedKey.value
            CategoryChip(
                selected = selected,
                onClick = createChipClickAction(target),
                label = targetName(allLabel, target),
                icon = target.icon,
            )
        }
    }

    /**
     * Each chip gets its own closure over its target, so a tap acts on that chip's target and not
     * on whatever the loop held last.
     */
    private fun createChipClickAction(target: CategoryTarget): () -> Unit {
        return {
            selectAndMove(target)
        }
    }

    private fun selectAndMove(target: CategoryTarget) {
        selectedKey.value = target.key
        // The category and folder states are cleared before applyTargetState runs, so anything it
        // writes to them is kept rather than wiped by these resets.
        categoryState.value = null
        folderState.value = null
        applyTargetState(
            allLabel = allLabel,
            noneLabel = noneLabel,
            folderLabel = folderLabel,
            defaultLabel = defaultLabel,
            categoryState = categoryState,
            folderState = folderState,
            targetState = targetState,
            target = target,
        )
    }
}
