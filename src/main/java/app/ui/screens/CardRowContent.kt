/*
 * Draws one row of a field-order card: the field's icon and title, a position label, a drag handle
 * and an on/off switch. The row holds no state of its own. The position label and the switch both
 * read the `checked` and `index` values the caller derived from `selected`. The switch hands the
 * shared `selected` list, the `itemList` state and the view model to `ItemSelectionUpdater`, so
 * toggling rewrites the same state that dragging rewrites.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.vault2.SettingsViewModel
import sh.calvin.reorderable.ReorderableCollectionItemScope
import raltatix.ru.monica.data.Tier

/**
 * `index` is the tier's position in `selected`. It is -1 when the tier is unselected, but it is
 * only displayed when `checked` is true.
 */
internal class CardRowContent(
    private val card: PageCardItem,
    private val checked: Boolean,
    private val index: Int,
    private val scope: ReorderableCollectionItemScope,
    private val itemList: MutableState<List<Tier>>,
    private val tier: Tier,
    private val selected: MutableList<Tier>,
    private val viewModel: SettingsViewModel
) {
    @Composable
    fun drawCard() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon and title come from the `PageCardItem` that `LazyItemContent` matched to this
            // tier.
            Icon(imageVector = card.icon, contentDescription = null)
            Spacer(modifier = Modifier.size(10.dp))
            // Weight 1f makes the title take all leftover width, which pushes the label, handle
            // and switch to the row's end.
            Text(
                text = card.title,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge
            )
            // 已选字段显示排序序号
            Text(
                text = if (checked) (index + 1).toString() else stringResource(ResourceIds.field_not_shown),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
            // Only this 36dp box is the drag handle, so touches on the title or the switch do not
            // start a reorder.
            Box(
                modifier = with(scope) { Modifier.size(36.dp).draggableHandle() },
                contentAlignment = Alignment.Center
            ) {
                Icon(imageVector = Icons.Default.DragHandle, contentDescription = null)
            }
            // A fresh updater is built on each composition with the current `selected`. A toggle
            // rebuilds the selection in `itemList` order rather than appending to its end.
            Switch(
                checked = checked,
                onCheckedChange = ItemSelectionUpdater(selected, viewModel, itemList, tier)
            )
        }
    }
}
