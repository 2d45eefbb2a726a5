package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.vault2.BankCardViewModel
import app.vault2.BillingAddressViewModel
import app.vault2.DocumentViewModel
import raltatix.ru.monica.R
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.CardWalletDataCodec

/** The wallet tab: bank cards, documents and billing addresses, each opening its own screen. */
@Composable
fun CardWalletPane(
    bankCardViewModel: BankCardViewModel,
    documentViewModel: DocumentViewModel,
    billingAddressViewModel: BillingAddressViewModel,
    onOpenBankCard: (Long) -> Unit,
    onOpenDocument: (Long) -> Unit,
    onOpenBillingAddress: (Long) -> Unit,
) {
    val cards = bankCardViewModel.bankCardItems.collectAsState(emptyList()).value
    val documents = documentViewModel.documentItems.collectAsState(emptyList()).value
    val addresses = billingAddressViewModel.billingAddressItems.collectAsState(emptyList()).value
    if (cards.isEmpty() && documents.isEmpty() && addresses.isEmpty()) {
        PaneEmptyState(R.string.card_wallet_empty)
        return
    }
    LazyColumn {
        walletItems(cards, onOpenBankCard) { data ->
            CardWalletDataCodec.parseBankCardData(data)?.let { listOf(it.cardholderName, it.bankName) }
        }
        walletItems(documents, onOpenDocument) { data ->
            CardWalletDataCodec.parseDocumentData(data)?.let { listOf(it.fullName) }
        }
        walletItems(addresses, onOpenBillingAddress) { data ->
            CardWalletDataCodec.parseBillingAddressData(data)?.let { listOf(it.fullName, it.city, it.country) }
        }
    }
}

private fun androidx.compose.foundation.lazy.LazyListScope.walletItems(
    list: List<SecureItem>,
    onOpen: (Long) -> Unit,
    subtitle: (String) -> List<String>?,
) {
    items(list, key = { "${it.itemType}-${it.id}" }) { item ->
        ListItem(
            headlineContent = { Text(item.title) },
            supportingContent = { Text(subtitle(item.itemData).orEmpty().filter { it.isNotBlank() }.joinToString(" · ")) },
            modifier = Modifier.clickable { onOpen(item.id) },
        )
    }
}

/** The add button of the wallet tab: a menu of the three add screens. */
@Composable
fun CardWalletAddButton(onAddBankCard: () -> Unit, onAddDocument: () -> Unit, onAddBillingAddress: () -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    Box {
        FloatingActionButton(onClick = { expanded.value = true }) { Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add)) }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            listOf(
                R.string.add_bank_card to onAddBankCard, R.string.add_document to onAddDocument,
                R.string.add_billing_address to onAddBillingAddress,
            ).forEach { (label, onAdd) ->
                DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = { expanded.value = false; onAdd() })
            }
        }
    }
}
