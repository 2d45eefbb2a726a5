/*
 * Shows a dialog that lists every destination as a pair of TransferTarget and display name. The
 * tapped destination is reported through onMove along with the chosen action. The only state is
 * that action, which starts at MOVE and stays MOVE unless showCopyAction offers the choice. The
 * dialog has no confirm button and doesn't close itself after onMove, so dismissing it is up to
 * the caller.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R
import raltatix.ru.monica.data.Category
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.mivera.MiveraVault
import transfer.TransferTarget

/**
 * The card wallet's move sheet: moves (or, with [showCopyAction], copies) the selection to no
 * category, a category, or, where [allowExternalTargets], a KeePass, MDBX or Mivera vault.
 */
@Composable
fun UnifiedMoveSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    categories: List<Category>,
    keePassDatabases: List<LocalKeePassDatabase>,
    mdbxDatabases: List<LocalMdbxDatabase>,
    vaults: List<MiveraVault>,
    showCopyAction: Boolean = false,
    allowExternalTargets: Boolean = true,
    onMove: (TransferTarget, TransferAction) -> Unit,
) {
    // Returning before remember drops the action choice while the sheet is hidden, so each opening
    // starts again at MOVE.
    if (!visible) return
    var action by remember { mutableStateOf(TransferAction.MOVE) }
    // The order is uncategorized first, then categories. KeePass, MDBX and Mivera targets follow
    // only with allowExternalTargets, and a vault without a display name is listed by its email.
    val targets = buildList {
        add(TransferTarget.Uncategorized to stringResource(R.string.uncategorized))
        categories.forEach { add(TransferTarget.MonicaCategory(it.id) to it.name) }
        if (allowExternalTargets) {
            keePassDatabases.forEach { add(TransferTarget.LocalKeePassDatabase(it.id) to it.name) }
            mdbxDatabases.forEach { add(TransferTarget.MdbxDatabaseTarget(it.id) to it.name) }
            vaults.forEach { add(TransferTarget.MiveraVaultTarget(it.id) to (it.displayName ?: it.email)) }
        }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.move_to_category)) },
        text = {
            Column {
                if (showCopyAction) {
                    Row {
                        // The two chips work as a radio pair. Each one sets action, and the chip
                        // shown as selected is the one equal to action.
                        FilterChip(action == TransferAction.MOVE, { action = TransferAction.MOVE }, { Text(stringResource(R.string.move)) })
                        FilterChip(action == TransferAction.COPY, { action = TransferAction.COPY }, { Text(stringResource(R.string.copy)) })
                    }
                }
                // The list is capped at 360dp, so a long list of destinations scrolls inside the
                // dialog.
                LazyColumn(Modifier.heightIn(max = 360.dp)) {
                    items(targets) { (target, name) ->
                        ListItem(headlineContent = { Text(name) }, modifier = Modifier.clickable { onMove(target, action) })
                    }
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}
