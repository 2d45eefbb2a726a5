/*
 * Detail screens for three kinds of wallet item: bank card, document and billing address. They
 * share a private scaffold that loads the SecureItem by id and hands its MutableState to each
 * screen's content lambda. Each screen parses the item's itemData into its own data type and
 * returns early, showing only the top bar, while the item is null or parsing yields null. Every
 * screen ends with a DocumentItemDetails card for the shared item fields. The document screen also
 * decodes up to two photos from a JSON list of paths in an effect keyed by that list.
 */
package app.ui.screens

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.ui.components.infoFieldWithCopy
import app.vault2.BankCardViewModel
import app.vault2.BillingAddressViewModel
import app.vault2.DocumentViewModel
import app.vault2.WalletItemViewModel
import kotlinx.serialization.json.Json
import raltatix.ru.monica.R
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.CardWalletDataCodec

/**
 * For a bank card, the body is drawn by CardDetailsContent from the parsed card data. The CVV's
 * shown flag is remembered here, so it is kept across recompositions of the content.
 */
@Composable
fun BankCardDetailScreen(viewModel: BankCardViewModel, cardId: Long, onNavigateBack: () -> Unit, onEdit: (Long) -> Unit) {
    val context = LocalContext.current
    // The CVV starts hidden each time this screen enters composition.
    val cvvVisible = remember { mutableStateOf(false) }
    WalletDetailScaffold(viewModel, cardId, onNavigateBack, onEdit, BankCardDetailComposables.iconLambda) { item ->
        val data = viewModel.parseCardData(item.value?.itemData ?: return@WalletDetailScaffold) ?: return@WalletDetailScaffold
        Card(modifier = Modifier.fillMaxWidth()) {
            // renderCardBody receives the Card's ColumnScope (this), so its rows are laid out
            // inside the card.
            CardDetailsContent(data, context, cvvVisible).renderCardBody(this)
        }
        Card(modifier = Modifier.fillMaxWidth()) { DocumentItemDetails(item) }
    }
}

/** The front and back photos are read from the paths in imagePaths, front first. */
@Composable
fun DocumentDetailScreen(viewModel: DocumentViewModel, documentId: Long, onNavigateBack: () -> Unit, onEdit: (Long) -> Unit) {
    val context = LocalContext.current
    // The decoded front and back bitmaps stay null until the effect below sets them, and each side
    // has its own shown flag.
    val front = remember { mutableStateOf<Bitmap?>(null) }
    val back = remember { mutableStateOf<Bitmap?>(null) }
    val frontShown = remember { mutableStateOf(false) }
    val backShown = remember { mutableStateOf(false) }
    WalletDetailScaffold(viewModel, documentId, onNavigateBack, onEdit, DocumentDetailComposables.lambda1) { item ->
        val loaded = item.value ?: return@WalletDetailScaffold
        val data = viewModel.parseDocumentData(loaded.itemData) ?: return@WalletDetailScaffold
        // Keyed by the imagePaths string, so the files are decoded again only when that value
        // changes, not on every recomposition.
        LaunchedEffect(loaded.imagePaths) {
            // JSON that is malformed or not a list of strings becomes an empty list, so no image
            // shows and no error is raised.
            val paths = runCatching { Json.decodeFromString<List<String>>(loaded.imagePaths) }.getOrDefault(emptyList())
            // Index 0 is the front and index 1 the back. For example, ["/a.jpg",""] gives a front
            // from /a.jpg and no back. decodeFile yields null for a file it cannot decode.
            front.value = paths.getOrNull(0)?.takeIf { it.isNotBlank() }?.let { BitmapFactory.decodeFile(it) }
            back.value = paths.getOrNull(1)?.takeIf { it.isNotBlank() }?.let { BitmapFactory.decodeFile(it) }
        }
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                infoFieldWithCopy(stringResource(ResourceIds.documentNumber), data.documentNumber, context = context)
                infoFieldWithCopy(stringResource(ResourceIds.fullName), data.fullName, context = context)
                // The expiry row is skipped when blank; number and name always show.
                if (data.expiryDate.isNotBlank()) {
                    infoFieldWithCopy(stringResource(ResourceIds.expiryDate), data.expiryDate, context = context)
                }
            }
        }
        // The photo card appears only once at least one side has decoded.
        if (front.value != null || back.value != null) {
            Card(modifier = Modifier.fillMaxWidth()) { DocumentImageCard(front, frontShown, back, backShown) }
        }
        Card(modifier = Modifier.fillMaxWidth()) { DocumentItemDetails(item) }
    }
}

@Composable
fun BillingAddressDetailScreen(viewModel: BillingAddressViewModel, addressId: Long, onNavigateBack: () -> Unit, onEdit: (Long) -> Unit) {
    val context = LocalContext.current
    WalletDetailScaffold(viewModel, addressId, onNavigateBack, onEdit, BillingAddressDetailComposables.iconLambda) { item ->
        val data = CardWalletDataCodec.parseBillingAddressData(item.value?.itemData ?: return@WalletDetailScaffold)
            ?: return@WalletDetailScaffold
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // The label and value pairs are shown in this order, and blank values are dropped.
                // For example, an address with no company and no second line shows eight rows.
                listOf(
                    R.string.billing_full_name to data.fullName, R.string.billing_company to data.company,
                    R.string.billing_address_line1 to data.addressLine1, R.string.billing_address_line2 to data.addressLine2,
                    R.string.billing_city to data.city, R.string.billing_state_province to data.stateProvince,
                    R.string.billing_zip_code to data.zipCode, R.string.billing_country to data.country,
                    R.string.billing_email to data.email, R.string.billing_phone to data.phone
                ).filter { it.second.isNotBlank() }.forEach { (label, value) ->
                    infoFieldWithCopy(stringResource(label), value, context = context)
                }
            }
        }
        Card(modifier = Modifier.fillMaxWidth()) { DocumentItemDetails(item) }
    }
}

/** Loads the item once per id and shows it under a bar with back (its screen's [backIcon] slot) and edit. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun WalletDetailScaffold(
    viewModel: WalletItemViewModel,
    id: Long,
    onNavigateBack: () -> Unit,
    onEdit: (Long) -> Unit,
    backIcon: @Composable () -> Unit,
    content: @Composable ColumnScope.(MutableState<SecureItem?>) -> Unit
) {
    // Starts as null, so the title is empty and each screen's content returns early until the load
    // completes.
    val item = remember { mutableStateOf<SecureItem?>(null) }
    // Keyed by id: a different id loads again, while recompositions with the same id do not.
    LaunchedEffect(id) { item.value = viewModel.getItemById(id) }
    // The scaffold's inner padding is applied before the scroll so content starts below the top
    // bar. The extra 16dp is applied inside the scrolling column.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(item.value?.title ?: "") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack, content = backIcon)
                },
                actions = {
                    IconButton(onClick = { onEdit(id) }) {
                        // Edit hands back the same id this scaffold loaded.
                        Icon(Icons.Default.Edit, contentDescription = stringResource(ResourceIds.edit))
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) { content(item) }
    }
}
