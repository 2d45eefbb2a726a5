/*
 * Adds or edits a bank card on one Compose screen. Form fields live in saveable state, and an
 * effect keyed on the card id fills them from the stored item. The save button builds a
 * BankCardData and an image path string and hands both to the view model. Bank-name suggestions
 * come from the bank names parsed out of all stored cards. Saving runs in the view model's scope
 * and navigates back only after the add or update call returns.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.monica.content.ResourceIds
import app.vault2.BankCardViewModel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import raltatix.ru.monica.R
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.BankCardData
import raltatix.ru.monica.data.model.CardBrand
import raltatix.ru.monica.data.model.CardType
import suggestions.SuggestionSource

/**
 * Adds a bank card, or edits the one with [cardId]. A new card goes to [initialCategoryId]; the
 * bank names of the stored cards are offered while the bank name is typed. The card's front and
 * back photos (the first commit's BankCardAttachmentsLambda) are kept in imagePaths as a JSON
 * array, front at index 0, back at 1.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddEditBankCardScreen(
    viewModel: BankCardViewModel,
    cardId: Long?,
    onNavigateBack: () -> Unit,
    initialCategoryId: Long? = null,
) {
    // Text fields use rememberSaveable, so typed values survive configuration changes; the menu,
    // visibility and focus flags below use plain remember and reset.
    val name = rememberSaveable { mutableStateOf("") }
    val holder = rememberSaveable { mutableStateOf("") }
    val number = rememberSaveable { mutableStateOf("") }
    val bankName = rememberSaveable { mutableStateOf("") }
    val cvv = rememberSaveable { mutableStateOf("") }
    val month = rememberSaveable { mutableStateOf("") }
    val year = rememberSaveable { mutableStateOf("") }
    val cardType = rememberSaveable { mutableStateOf(CardType.DEBIT) }
    val typeMenuExpanded = remember { mutableStateOf(false) }
    val numberVisible = remember { mutableStateOf(false) }
    val cvvVisible = remember { mutableStateOf(false) }
    val suggestionsExpanded = remember { mutableStateOf(false) }
    val bankNameFocused = remember { mutableStateOf(false) }
    val suggestionsOpened = remember { mutableStateOf(false) }
    // The loaded item supplies the notes and the favourite flag on update, since the form does not
    // edit them.
    val loaded = remember { mutableStateOf<SecureItem?>(null) }
    val frontImage = rememberSaveable { mutableStateOf<String?>(null) }
    val backImage = rememberSaveable { mutableStateOf<String?>(null) }

    // Runs again only when cardId changes. For a new card it returns at once and the fields keep
    // their defaults. Data that fails to parse falls back to an empty BankCardData, so the fields
    // are overwritten with its defaults.
    LaunchedEffect(cardId) {
        val item = cardId?.let { viewModel.getItemById(it) } ?: return@LaunchedEffect
        val data = viewModel.parseCardData(item.itemData) ?: BankCardData()
        loaded.value = item
        name.value = item.title
        holder.value = data.cardholderName
        number.value = data.cardNumber
        bankName.value = data.bankName
        cvv.value = data.cvv
        month.value = data.expiryMonth
        year.value = data.expiryYear
        cardType.value = data.cardType
        // A blank or malformed imagePaths string fails to decode and gives an empty list, so both
        // photos become null. Blank entries, which the save writes as placeholders, also map back
        // to null.
        val paths = runCatching { Json.decodeFromString<List<String>>(item.imagePaths) }.getOrDefault(emptyList())
        frontImage.value = paths.getOrNull(0)?.ifBlank { null }
        backImage.value = paths.getOrNull(1)?.ifBlank { null }
    }

    val cards = viewModel.bankCardItems.collectAsState(initial = emptyList()).value
    // Rebuilt only when the card list changes; cards whose data fails to parse add no bank name.
    val suggestionSource = remember(cards) { SuggestionSource(cards.mapNotNull { viewModel.parseCardData(it.itemData)?.bankName }) }
    // The list shows only while all three hold: it is expanded, the bank field is focused or the
    // list was opened, and the typed text has at least one match.
    val showSuggestions = suggestionsExpanded.value && (bankNameFocused.value || suggestionsOpened.value) &&
        suggestionSource.suggestionsFor(bankName.value).isNotEmpty()
    // Only the title is required; every card field may be empty.
    val canSave = name.value.isNotBlank()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(if (cardId == null) R.string.add_bank_card else R.string.edit_bank_card)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(ResourceIds.back))
                    }
                },
                actions = {
                    IconButton(enabled = canSave, onClick = {
                        val data = BankCardData(
                            number.value.filter { it.isDigit() }, holder.value.trim(), month.value, year.value, cvv.value,
                            bankName.value.trim(), cardType.value
                        )
                        val imagePaths = if (frontImage.value.isNullOrBlank() && backImage.value.isNullOrBlank()) "" else Json.encodeToString(listOf(frontImage.value.orEmpty(), backImage.value.orEmpty()))
                        viewModel.viewModelScope.launch {
                            // Before this launch the number was reduced to digits ("12 34-56"
                            // becomes "123456") and the names trimmed. imagePaths is empty when
                            // neither photo is set; with only a back photo it is ["","path"],
                            // which keeps the back at index 1.
                            val item = loaded.value
                            // An edit whose item has not loaded yet, or was not found, takes the
                            // add path and creates a new card in initialCategoryId.
                            if (cardId == null || item == null) {
                                viewModel.addCard(name.value.trim(), data, categoryId = initialCategoryId, imagePaths = imagePaths)
                            } else {
                                // The update passes the loaded item's notes and favourite flag, so
                                // the save keeps them.
                                viewModel.updateCard(cardId, name.value.trim(), data, item.notes, item.isFavorite, imagePaths)
                            }
                            // Navigation waits for the add or update to finish; the view model's
                            // scope keeps the save running even if the screen leaves first.
                            onNavigateBack()
                        }
                    }) {
                        Icon(Icons.Default.Check, contentDescription = stringResource(R.string.save))
                    }
                }
            )
        }
    ) { padding ->
        androidx.compose.foundation.layout.Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(16.dp)
        ) {
            // The brand is derived from the raw typed number on each recomposition, so it follows
            // the field as the user types.
            BankCardFormContent(
                name, holder, number, suggestionsExpanded, bankName, showSuggestions, cvv, typeMenuExpanded, cardType,
                numberVisible, CardBrand.fromCardNumber(number.value), bankNameFocused, suggestionsExpanded.value,
                suggestionsOpened, suggestionSource, month, year, cvvVisible,
            ).Content()
            // The attachments lambda gets the same front and back states the save reads, so
            // whatever it writes into them is what the save encodes.
            BankCardAttachmentsLambda(frontImage, backImage)()
        }
    }
}
