/*
 * Lays out the content of one type card as a row: icon, title, a status line, a drag handle and an
 * on/off switch. The status line shows the type's one-based rank among selected types, or an
 * unselected label. The handle is bound to the reorder scope passed in from
 * ReorderableItemContent. The switch builds an ItemFilterCallback from the same shared state, so a
 * toggle and a drag both end in a view model update and a call to applyPasswordListChanges.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.vault2.SettingsViewModel
import sh.calvin.reorderable.ReorderableCollectionItemScope
import raltatix.ru.monica.data.SecureItemType

private class PageCardContent(
    private val option: PasswordPageContentTypeOption,
    private val isSelected: Boolean,
    private val index: Int,
    private val reorderScope: ReorderableCollectionItemScope,
    private val isPasswordType: Boolean,
    private val cardState: MutableState<List<SecureItemType>>,
    private val type: SecureItemType,
    private val selectedTypes: SnapshotStateList<SecureItemType>,
    private val vm: SettingsViewModel,
    private val items: List<SecureItemType>,
    private val settings: State<*>,
) {
    @Composable
    fun ColumnScope.drawCard() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Has no content description, so screen readers skip this decorative icon.
            Icon(
                imageVector = option.icon,
                contentDescription = null,
            )
            Spacer(modifier = Modifier.size(10.dp))
            // Weight 1 lets the text column take the leftover width, which pushes the handle and
            // the switch to the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = option.title,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // The selected index is zero-based, so the first selected type reads 1.
                Text(
                    text = if (isSelected) {
                        (index + 1).toString()
                    } else {
                        stringResource(ResourceIds.unselectedLabel)
                    },
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Box(
                modifier = with(reorderScope) {
                    // Only this box starts a drag, so presses elsewhere on the card do not reorder
                    // the list.
                    Modifier.size(36.dp).draggableHandle()
                },
                contentAlignment = Alignment.Center,
            ) {
                // Also decorative, so the handle has no spoken label.
                Icon(
                    imageVector = Icons.Default.DragHandle,
                    contentDescription = null,
                )
            }
            // Disabled for the password type, so it cannot be switched off here;
            // ItemFilterCallback also keeps that type selected. A new callback object is built
            // with the current state on each recomposition.
            Switch(
                checked = isSelected,
                onCheckedChange = ItemFilterCallback(
                    selectedTypes = selectedTypes,
                    vm = vm,
                    cardState = cardState,
                    type = type,
                    items = items,
                    settings = settings,
                ),
                enabled = !isPasswordType,
            )
        }
    }
}
