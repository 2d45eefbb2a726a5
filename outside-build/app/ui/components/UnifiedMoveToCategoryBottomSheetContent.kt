/*
 * Lays out the move/copy sheet as a fixed header, an optional chip row, a scrolling target list
 * and a pinned action bar. The function owns no state. The action, selection flag, category,
 * database and folder holders all come from the caller and are passed down into the list sections
 * and the action bar. As a result, a choice made in any list row is exactly what the bar reads.
 * The header title and the chips read and write the same action holder, so tapping a chip
 * recomposes the title at once.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.DriveFileMove
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R
import raltatix.ru.monica.data.Category

/**
 * Content of the move/copy-to-category bottom sheet: header, optional move/copy
 * chips, the scrollable list of targets and the action bar at the bottom.
 */
@Composable
internal fun ColumnScope.UnifiedMoveToCategoryBottomSheetContent(
    categories: List<Category>,
    chips: List<Category>,
    moveLabel: String,
    copyLabel: String,
    titleText: String,
    subtitleText: String,
    chipLabel: String,
    actionAutofillLabel: String,
    showMoveLabel: String,
    showCopyLabel: String,
    emptyLabel: String,
    newFolderLabel: String,
    renameLabel: String,
    pathLabel: String,
    confirmText: String,
    sourcePath: String?,
    excludePath: String?,
    showCopy: Boolean,
    hasOnCopy: Boolean,
    onSelect: (TransferAction, String?) -> Unit,
    targetController: MoveTargetController,
    action: MutableState<TransferAction>,
    selectedState: MutableState<Boolean>,
    selectedCategoryId: MutableState<Long?>,
    selectedDatabaseId: MutableState<Long?>,
    selectedFolderPath: MutableState<String?>,
    selectedIds: List<Long>,
) {
    // fillMaxHeight(0.92f) caps the sheet at 92% of the incoming maximum height, so a 1000 px
    // container yields at most 920 px.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.92f)
            .navigationBarsPadding()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.DriveFileMove,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
            // Only TransferAction.COPY picks the copy title, and every other action value falls
            // back to the move title.
            Text(
                text = if (action.value == TransferAction.COPY) {
                    stringResource(R.string.copy_to_category)
                } else {
                    stringResource(R.string.move_to_category)
                },
                style = MaterialTheme.typography.titleLarge,
            )
        }
        // With showCopy true but hasOnCopy false, the row holds a single move chip that can only
        // reselect MOVE.
        if (showCopy) {
            Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The copy chip is shown only when hasOnCopy is true; the move chip appears
                // whenever the row does.
                FilterChip(
                    selected = action.value == TransferAction.MOVE,
                    onClick = { action.value = TransferAction.MOVE },
                    label = { Text(stringResource(R.string.move)) },
                )
                if (hasOnCopy) {
                    FilterChip(
                        selected = action.value == TransferAction.COPY,
                        onClick = { action.value = TransferAction.COPY },
                        label = { Text(stringResource(R.string.copy)) },
                    )
                }
            }
        }
        // weight(1f) gives the list whatever height remains after the header, chips and action
        // bar. This keeps the bar on screen while only the list scrolls.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The 4 dp spacer plus the 12 dp item spacing leaves 16 dp above the local section.
            item { Spacer(modifier = Modifier.height(4.dp)) }
            // The local section gets the full category list and the same selection holders as the
            // remote rows, so a pick in either place overwrites one shared selection.
            item {
                LocalCategorySection(
                    categories,
                    selectedState,
                    moveLabel,
                    copyLabel,
                    titleText,
                    subtitleText,
                    selectedCategoryId,
                    selectedDatabaseId,
                    selectedFolderPath,
                )
            }
            // The divider is emitted unconditionally, so it still separates the local section from
            // the empty hint.
            item { HorizontalDivider() }
            // When chips is empty, a single hint item takes the place of all target rows.
            if (chips.isEmpty()) {
                item { EmptyTargetsHint(copyLabel) }
            } else {
                // Each chip gets its own CategoryTargetRow sharing one targetController and the
                // same selection holders. No key is supplied, so rows are tracked by list
                // position.
                items(chips) { chip ->
                    CategoryTargetRow(
                        chip,
                        targetController,
                        selectedCategoryId,
                        chipLabel,
                        actionAutofillLabel,
                        showMoveLabel,
                        confirmText,
                        showCopyLabel,
                        emptyLabel,
                        newFolderLabel,
                        renameLabel,
                        pathLabel,
                        selectedFolderPath,
                        selectedDatabaseId,
                    )
                }
            }
        }
        Surface(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            shape = RoundedCornerShape(18.dp),
            color = MaterialTheme.colorScheme.surfaceContainerHigh,
        ) {
            // The bar is the only place here that receives onSelect, selectedIds, sourcePath and
            // excludePath. It combines them with the current action and selection holders.
            TransferActionBar(
                selectedDatabaseId,
                selectedCategoryId,
                selectedIds,
                titleText,
                onSelect,
                selectedFolderPath,
                action,
                sourcePath,
                excludePath,
            )
        }
    }
}
