/*
 * Shows a modal bottom sheet where the user picks three password-list settings: the stack card
 * expand mode, the grouping mode, and how much of each password card is shown. The current values
 * arrive as parameters and only decide which row is marked selected; the sheet keeps no selection
 * state of its own. Tapping a row goes through one of three select helpers, and each of them hands
 * its callback to hideSheetAndRun. That helper animates the sheet closed, calls onDismiss and then
 * reports the chosen value. Dismissing by back press or outside tap takes the same path with no
 * follow-up action.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AllInclusive
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.AutoMode
import androidx.compose.material.icons.filled.FormatListBulleted
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Notes
import androidx.compose.material.icons.filled.Title
import androidx.compose.material.icons.filled.ViewHeadline
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.passwords.ui.ExpandMode
import app.ui.components.SettingsOptionItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.ListDisplayMode

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasswordDisplayOptionsSheet(
    stackCardMode: ExpandMode,
    groupMode: String,
    passwordCardDisplayMode: ListDisplayMode,
    onDismiss: () -> Unit,
    onStackCardModeSelected: (ExpandMode) -> Unit,
    onGroupModeSelected: (String) -> Unit,
    onPasswordCardDisplayModeSelected: (ListDisplayMode) -> Unit
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height, so hide() has only one
    // state to leave and goes directly to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // hide() is a suspend call, so every close path launches in this composition-bound scope. If
    // the sheet leaves composition, the scope is cancelled, and a launch still suspended in hide()
    // never reaches its callbacks.
    val scope = rememberCoroutineScope()

    // Back press or outside tap passes no action here, so only onDismiss runs and no setting
    // changes.
    ModalBottomSheet(
        onDismissRequest = { hideSheetAndRun(scope, sheetState, onDismiss) },
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface
    ) {
        // The column scrolls so all ten option rows stay reachable on short screens. The 24.dp
        // bottom padding is applied before the navigation-bar inset, so it adds to the inset
        // rather than overlapping it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 24.dp)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(ResourceIds.he),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
            )

            Text(
                stringResource(ResourceIds.PF),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)
            )

            // The when expressions below have no else branch, so they compile only while these two
            // values cover every ExpandMode. A new value would need a branch in each of them and
            // an entry in this list.
            listOf(ExpandMode.AUTO, ExpandMode.ALWAYS_EXPANDED).forEach { mode ->
                val isSelected = mode == stackCardMode
                val icon = when (mode) {
                    ExpandMode.AUTO -> Icons.Filled.AutoMode
                    ExpandMode.ALWAYS_EXPANDED -> Icons.Filled.AllInclusive
                }
                // Title and subtitle are resolved together as a Pair and destructured, which keeps
                // each mode's two strings side by side.
                val (title, desc) = when (mode) {
                    ExpandMode.AUTO -> stringResource(ResourceIds.LF) to stringResource(ResourceIds.MF)
                    ExpandMode.ALWAYS_EXPANDED -> stringResource(ResourceIds.NF) to stringResource(ResourceIds.OF)
                }
                
                // The onClick lambda captures this iteration's mode. A tap reports that value,
                // never the currently selected stackCardMode.
                SettingsOptionItem(
                    title = title,
                    subtitle = desc,
                    icon = icon,
                    isSelected = isSelected,
                    onClick = { selectStackCardMode(onStackCardModeSelected, mode, scope, sheetState, onDismiss) }
                )
            }

            // The divider's outline colour is drawn at 40% alpha to soften it against the surface.
            HorizontalDivider(modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp), color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))

            Text(
                stringResource(ResourceIds.Ih),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)
            )

            // Group modes are plain strings compared to groupMode with ==. A groupMode that
            // matches none of these five keys leaves every row in this section unselected, and a
            // changed key here must match whatever the caller stores.
            listOf(
                Triple("smart", stringResource(ResourceIds.Lh), stringResource(ResourceIds.Mh)),
                Triple("note", stringResource(ResourceIds.Jh), stringResource(ResourceIds.Kh)),
                Triple("website", stringResource(ResourceIds.Ph), stringResource(ResourceIds.Qh)),
                Triple("app", stringResource(ResourceIds.Gh), stringResource(ResourceIds.Hh)),
                Triple("title", stringResource(ResourceIds.Nh), stringResource(ResourceIds.Oh))
            ).forEach { (mode, title, subtitle) ->
                val isSelected = mode == groupMode
                // The else branch gives "title" the Title icon. It would also catch any key added
                // to the list above without its own branch.
                val icon = when (mode) {
                    "smart" -> Icons.Filled.AutoAwesome
                    "note" -> Icons.Filled.Notes
                    "website" -> Icons.Filled.Language
                    "app" -> Icons.Filled.Apps
                    else -> Icons.Filled.Title
                }
                
                SettingsOptionItem(
                    title = title,
                    subtitle = subtitle,
                    icon = icon,
                    isSelected = isSelected,
                    onClick = { selectGroupMode(onGroupModeSelected, mode, scope, sheetState, onDismiss) }
                )
            }

            HorizontalDivider(modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp), color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))

            Text(
                stringResource(ResourceIds.Gu),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)
            )

            // As with ExpandMode, the when below has no else, so these three cases must cover
            // every ListDisplayMode for it to compile. Each case builds a Triple of icon, title
            // and subtitle that is destructured in one step.
            listOf(ListDisplayMode.SHOW_ALL, ListDisplayMode.TITLE_USERNAME, ListDisplayMode.TITLE_ONLY).forEach { mode ->
                val isSelected = mode == passwordCardDisplayMode
                
                val (icon, title, subtitle) = when (mode) {
                    ListDisplayMode.SHOW_ALL -> Triple(
                        Icons.Filled.ViewHeadline,
                        stringResource(ResourceIds.be),
                        stringResource(ResourceIds.ce)
                    )
                    ListDisplayMode.TITLE_USERNAME -> Triple(
                        Icons.Filled.FormatListBulleted,
                        stringResource(ResourceIds.fe),
                        stringResource(ResourceIds.ge)
                    )
                    ListDisplayMode.TITLE_ONLY -> Triple(
                        Icons.Filled.Title,
                        stringResource(ResourceIds.de),
                        stringResource(ResourceIds.ee)
                    )
                }

                // Selection uses plain equality with passwordCardDisplayMode, so exactly one row
                // here is marked whenever the incoming value is one of the three listed.
                SettingsOptionItem(
                    title = title,
                    subtitle = subtitle,
                    icon = icon,
                    isSelected = isSelected,
                    onClick = { selectPasswordCardMode(onPasswordCardDisplayModeSelected, mode, scope, sheetState, onDismiss) }
                )
            }
        }
    }
}

/**
 * Wraps the stack mode callback as the follow-up action, so the new mode is delivered only after
 * the sheet has hidden and onDismiss has run.
 */
private fun selectStackCardMode(
    onStackCardModeSelected: (ExpandMode) -> Unit,
    mode: ExpandMode,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    hideSheetAndRun(scope, sheetState, onDismiss) {
        onStackCardModeSelected(mode)
    }
}

/**
 * Same ordering as selectStackCardMode, but for the string group key: hide first, then onDismiss,
 * then onGroupModeSelected.
 */
private fun selectGroupMode(
    onGroupModeSelected: (String) -> Unit,
    mode: String,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    hideSheetAndRun(scope, sheetState, onDismiss) {
        onGroupModeSelected(mode)
    }
}

/**
 * Same ordering again for the card display mode, so all three sections close the sheet identically
 * before reporting a choice.
 */
private fun selectPasswordCardMode(
    onPasswordCardDisplayModeSelected: (ListDisplayMode) -> Unit,
    mode: ListDisplayMode,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    hideSheetAndRun(scope, sheetState, onDismiss) {
        onPasswordCardDisplayModeSelected(mode)
    }
}

// Hides the sheet if visible, then calls onDismiss and the optional follow-up action.
private fun hideSheetAndRun(
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    action: (() -> Unit)? = null
) {
    // Everything runs in one coroutine, so onDismiss and the action wait until the hide animation
    // finishes rather than firing while the sheet is still on screen.
    scope.launch {
        // The visibility check skips hide() when the sheet is already hidden, for example when a
        // swipe has already finished closing it before onDismissRequest arrives.
        if (sheetState.isVisible) {
            sheetState.hide()
        }
        // onDismiss runs whether or not hide() was needed, so the caller is always told the sheet
        // is gone before any selection callback.
        onDismiss()
        // action is null on a plain dismissal and holds the selection callback on a tap; invoking
        // it last means the caller receives the new value after handling dismissal.
        action?.invoke()
    }
}
