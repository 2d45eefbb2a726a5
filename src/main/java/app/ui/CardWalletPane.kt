/*
 * Provides the card wallet tab's Compose pieces. CardWalletTabContent keeps the chosen category
 * and shows CardWalletScreen, which reports whether selection mode is on through a callback. While
 * it is on, that callback's actions are packed into a CardWalletSelection and drawn by
 * CardWalletSelectionBar above the screen. CardWalletAddButton is a floating button whose menu
 * starts adding a bank card, a document or a billing address.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.screens.CardWalletScreen
import app.ui.screens.ItemCategory
import app.vault2.PasswordViewModel
import mivera.MiveraSyncEntry
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.vault2.BankCardViewModel
import app.vault2.BillingAddressViewModel
import app.vault2.DocumentViewModel
import raltatix.ru.monica.R

/**
 * The selection actions the card wallet screen hands its owner while its selection mode is on:
 * the count, leaving, all, favourite, move and delete.
 */
class CardWalletSelection(
    val count: Int,
    val onExit: () -> Unit,
    val onSelectAll: () -> Unit,
    val onDelete: () -> Unit,
    val onFavorite: () -> Unit,
    val onMove: () -> Unit,
)

/** The bar over the wallet while items are selected. */
@Composable
fun CardWalletSelectionBar(selection: CardWalletSelection) {
    /**
     * Places the close button, the count and then the actions in one row, vertically centred.
     */
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = selection.onExit) { Icon(Icons.Default.Close, contentDescription = stringResource(R.string.cancel)) }
        // weight(1f) lets the count take the free space, pushing the action buttons to the end of
        // the row.
        Text(selection.count.toString(), style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        TextButton(onClick = selection.onSelectAll) { Text(stringResource(R.string.all)) }
        IconButton(onClick = selection.onFavorite) { Icon(Icons.Default.Favorite, contentDescription = stringResource(R.string.favorite)) }
        IconButton(onClick = selection.onMove) { Icon(Icons.Default.Folder, contentDescription = stringResource(R.string.move_to_category)) }
        IconButton(onClick = selection.onDelete) { Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.delete)) }
    }
}

/**
 * The wallet tab: [CardWalletScreen] with its tab choice kept here, and the selection bar above it
 * while the screen's selection mode is on.
 */
@Composable
fun CardWalletTabContent(
    bankCardViewModel: BankCardViewModel,
    documentViewModel: DocumentViewModel,
    billingAddressViewModel: BillingAddressViewModel,
    passwordViewModel: PasswordViewModel,
    onOpenBankCard: (Long) -> Unit,
    onOpenDocument: (Long) -> Unit,
    onOpenBillingAddress: (Long) -> Unit,
) {
    // rememberSaveable keeps the chosen category across configuration changes, with ALL as the
    // default.
    val tab = rememberSaveable { mutableStateOf(ItemCategory.ALL) }
    // Selection is held only with remember and is not saved, so after recreation the bar reappears
    // only once the screen reports selection again.
    val selection = remember { mutableStateOf<CardWalletSelection?>(null) }
    Column {
        // The bar shows only while a selection is present.
        selection.value?.let { CardWalletSelectionBar(it) }
        // The arguments are positional, so their order must match CardWalletScreen's parameters.
        // The six-argument callback is passed a no-op. The selection callback builds a
        // CardWalletSelection when active is true and clears it when false, which hides the bar.
        // The view model comes from the nearest ViewModelStoreOwner.
        CardWalletScreen(
            bankCardViewModel, documentViewModel, billingAddressViewModel, passwordViewModel,
            onOpenBankCard, onOpenDocument, onOpenBillingAddress,
            tab.value, { tab.value = it },
            { _, _, _, _, _, _ -> },
            { active, count, exit, selectAll, delete, favorite, move ->
                selection.value = if (active) CardWalletSelection(count, exit, selectAll, delete, favorite, move) else null
            },
            miveraViewModel = viewModel<MiveraSyncEntry>(),
        )
    }
}

/** The add button of the wallet tab: a menu of the three add screens. */
@Composable
fun CardWalletAddButton(onAddBankCard: () -> Unit, onAddDocument: () -> Unit, onAddBillingAddress: () -> Unit) {
    // Plain remember keeps the menu's open state only while this composable stays in composition.
    val expanded = remember { mutableStateOf(false) }
    Box {
        FloatingActionButton(onClick = { expanded.value = true }) { Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add)) }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // Each entry pairs a label resource with its add action, and a click closes the menu
            // before running the action.
            listOf(
                R.string.add_bank_card to onAddBankCard, R.string.add_document to onAddDocument,
                R.string.add_billing_address to onAddBillingAddress,
            ).forEach { (label, onAdd) ->
                DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = { expanded.value = false; onAdd() })
            }
        }
    }
}
