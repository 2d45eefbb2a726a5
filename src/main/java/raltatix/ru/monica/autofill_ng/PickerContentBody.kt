/*
 * Draws the autofill picker screen as a Compose column: a search bar, a scaffold header that holds
 * the filter trigger, category tabs with a count per category, and a lazy list whose rows depend
 * on the selected category. All data arrives through the constructor, and the small callbacks here
 * only write to the MutableState holders they were given, such as the query text, dialog flag,
 * selection flag and category, so that readers of those holders recompose. While
 * categoryLoadingState is true, a loading indicator takes the list's place. Suggestion overlay
 * items, if there are any, float over the bottom-end corner of the column.
 */
package raltatix.ru.monica.autofill_ng

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import slots.PickerListSlots
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem
import app.ui.screens.LoadingIndicator
import kotlinx.coroutines.CoroutineScope
import raltatix.ru.monica.data.model.BankCardData
import raltatix.ru.monica.data.model.BillingAddressData
import raltatix.ru.monica.data.model.DocumentData

/**
 * Holds no state of its own: every field is a value, state holder or callback that Content reads
 * during composition, so the screen is driven entirely by whoever builds the instance.
 */
internal class PickerContentBody(
    private val overlayItems: List<PasswordEntry>,
    private val searchEnabled: Boolean,
    private val title: String,
    private val sourceItems: List<PasswordEntry>,
    private val entryCount: Int,
    private val selectedCategory: MutableState<AutofillTargetType>,
    private val accountEntries: List<PasswordEntry>,
    private val showAccountSection: Boolean,
    private val onSuggestionClick: (PasswordEntry) -> Unit,
    private val onPasswordClick: (PasswordEntry) -> Unit,
    private val cardsState: State<List<Pair<SecureItem, BankCardData>>>,
    private val onCardAction: (SecureItem, BankCardData) -> Unit,
    private val documentsState: State<List<Pair<SecureItem, DocumentData>>>,
    private val onDocumentAction: (SecureItem, DocumentData) -> Unit,
    private val billingState: State<List<Pair<SecureItem, BillingAddressData>>>,
    private val onBillingAction: (SecureItem, BillingAddressData) -> Unit,
    private val searchQueryState: MutableState<String>,
    private val dialogVisible: MutableState<Boolean>,
    private val fillSourceState: MutableState<AutofillVaultFilter>,
    private val selectionState: MutableState<Boolean>,
    private val filterOptions: List<Any>,
    private val filterOptionCounts: Map<*, *>,
    private val typeOptions: List<Any>,
    private val showIcons: Boolean,
    private val folderCounts: Map<*, *>,
    private val tagCounts: Map<*, *>,
    private val showCheckboxes: Boolean,
    private val coroutineScope: CoroutineScope,
    private val filterCallbacks: AutofillPreferences,
    private val folderState: MutableState<Long?>,
    private val tagState: MutableState<String?>,
    private val sortState: State<List<*>>,
    private val typeFilterState: MutableState<Long?>,
    private val sortFilterState: MutableState<String?>,
    private val passkeyState: State<List<*>>,
    private val loginsState: State<List<PasswordEntry>>,
    private val categoryLoadingState: MutableState<Boolean>,
    private val filterState: MutableState<Boolean>,
    private val showSearchBar: Boolean,
) {

    // Lets an instance be called like a composable function, as in body(), by delegating to
    // Content.
    @Composable
    operator fun invoke() {
        Content();
    }

    @Composable
    fun Content() {
        // The outer Box exists so that the suggestions row can be aligned on top of the column
        // after it.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                // Reading the value here subscribes this composition to query changes, so new text
                // reaches PickerSearchBar on the next recomposition.
                val searchQuery = searchQueryState.value;
                // remember with no keys builds this lambda once for this call site and reuses it,
                // giving PickerSearchBar a stable callback across recompositions.
                val onQueryChange = remember {
                    { query: String ->
                        updateSearchQuery(searchQueryState, query);
                    }
                };
                val onOpenDialog = remember {
                    {
                        showPickerDialog(dialogVisible);
                    }
                };
                PickerSearchBar(
                    searchQuery,
                    onQueryChange,
                    searchEnabled,
                    onOpenDialog,
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                );

                val fillSource = fillSourceState.value;
                val selectionFlag = selectionState.value;
                // Stable callback that flips selectionState; the new value is read through
                // selectionFlag on the next recomposition.
                val onToggleSelection = remember {
                    {
                        toggleSelectionFlag(selectionState);
                    }
                };
                // The trailing content lambda creates an AutofillFilterTriggerLambda on every run
                // and invokes it with the lambda's own receiver, handing it the filter options,
                // counts and the state holders it may change.
                PickerScaffold(
                    fillSource,
                    title,
                    sourceItems,
                    entryCount,
                    selectionFlag,
                    onToggleSelection,
                    {
                        AutofillFilterTriggerLambda(
                            entryCount, filterOptions, filterOptionCounts, typeOptions, showIcons, folderCounts,
                            tagCounts, showCheckboxes, coroutineScope, filterCallbacks, fillSourceState, folderState,
                            tagState, sortState, typeFilterState, sortFilterState, passkeyState,
                        ).invoke(this);
                    },
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 2.dp),
                );

                // Tab counts come from the full source lists, not from the filtered password list
                // below, so with 5 logins of which 2 are suggested, the account tab still shows 5.
                val currentCategory = selectedCategory.value;
                val countValue = loginsState.value.size;
                val countValue_2 = cardsState.value.size;
                val countValue_3 = documentsState.value.size;
                val countValue_4 = billingState.value.size;
                // Keyed on the holder itself, so the callback is rebuilt only if a different
                // MutableState is passed in.
                val onCategorySelected = remember(selectedCategory) {
                    { category: AutofillTargetType ->
                        setSelectedCategory(selectedCategory, category);
                    }
                };
                CategoryTabs(
                    currentCategory,
                    countValue,
                    countValue_2,
                    countValue_3,
                    countValue_4,
                    onCategorySelected,
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                );

                // weight(1f) makes the loading box take whatever height is left in the Column
                // below the tabs, just as each list branch does.
                if (categoryLoadingState.value) {
                    Box(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        LoadingIndicator(true)();
                    }
                } else {
                    when (selectedCategory.value) {
                        AutofillTargetType.ACCOUNT -> {
                            // Suggestions appear only when the query is blank and there is at
                            // least one account entry; with query "ab" they are hidden and
                            // passwordItems is the whole login list.
                            val showSuggestions = searchQueryState.value.isBlank() && accountEntries.isNotEmpty();
                            // Built even when suggestions are off, but only used by the filter
                            // just below.
                            val suggestedIds = accountEntries.map { it.id }.toSet();
                            // Entries already listed as suggestions are left out of the main list
                            val passwordItems = if (showSuggestions) {
                                loginsState.value.filter { !suggestedIds.contains(it.id) }
                            } else {
                                loginsState.value
                            };
                            // True when no filter, no search text and no suggestion narrows the list
                            val showEmptyHint = fillSourceState.value == AutofillVaultFilter.ALL &&
                                folderState.value == null &&
                                tagState.value == null &&
                                typeFilterState.value == null &&
                                sortFilterState.value == null &&
                                searchQueryState.value.isBlank() &&
                                accountEntries.isEmpty();
                            val modifier4 = Modifier.fillMaxSize().weight(1f);
                            // The list-building lambda is rebuilt only when one of these keys
                            // changes; lists are compared with equals, so a new list with the same
                            // entries keeps the old lambda.
                            val listContent = remember(
                                showSuggestions,
                                accountEntries,
                                showAccountSection,
                                onSuggestionClick,
                                onPasswordClick,
                                showEmptyHint,
                                passwordItems,
                            ) {
                                { lazyScope: LazyListScope ->
                                    buildPickerList(
                                        showSuggestions, accountEntries, showEmptyHint, passwordItems, filterState,
                                        showAccountSection, showSearchBar, onSuggestionClick, onPasswordClick,
                                        fillSourceState, lazyScope,
                                    );
                                }
                            };
                            LazyColumn(modifier = modifier4, content = listContent);
                        }
                        AutofillTargetType.PAYMENT -> {
                            val modifier5 = Modifier.fillMaxSize().weight(1f);
                            // Keyed on the holder and callback, not on the list, so the same
                            // lambda is kept while cards change; it reads cardsState.value each
                            // time it runs.
                            val cardsContent = remember(cardsState, onCardAction) {
                                { lazyScope: LazyListScope ->
                                    cardsSection(cardsState, onCardAction, lazyScope);
                                }
                            };
                            LazyColumn(modifier = modifier5, content = cardsContent);
                        }
                        AutofillTargetType.DOCUMENT -> {
                            val modifier6 = Modifier.fillMaxSize().weight(1f);
                            // Same pattern as the cards branch: the lambda reads
                            // documentsState.value when LazyColumn runs it.
                            val documentsContent = remember(documentsState, onDocumentAction) {
                                { lazyScope: LazyListScope ->
                                    documentsSection(documentsState, onDocumentAction, lazyScope);
                                }
                            };
                            LazyColumn(modifier = modifier6, content = documentsContent);
                        }
                        AutofillTargetType.BILLING_ADDRESS -> {
                            val modifier7 = Modifier.fillMaxSize().weight(1f);
                            // Same pattern again; the billing list is read from billingState
                            // inside the lambda.
                            val billingContent = remember(billingState, onBillingAction) {
                                { lazyScope: LazyListScope ->
                                    billingAddressesSection(billingState, onBillingAction, lazyScope);
                                }
                            };
                            LazyColumn(modifier = modifier7, content = billingContent);
                        }
                    }
                }
            }

            // Drawn after the Column inside the Box, so it sits on top of the list.
            if (overlayItems.isNotEmpty()) {
                SuggestionsRow(overlayItems, Modifier.align(Alignment.BottomEnd).padding(16.dp));
            }
        }
    }

    // Writing the holder is the only effect; any composable reading it, including Content,
    // recomposes with the new text.
    private fun updateSearchQuery(b: MutableState<String>, query: String) {
        b.value = query;
    }

    // Emits rows in a fixed order: an optional loading row, the suggested block (header, rows,
    // footer), an optional empty hint, then either a "no passwords" slot or a filter label, the
    // password cards, and a footer that is always added. searchLoadingState is given filterState
    // by the caller.
    private fun buildPickerList(
        showSuggestions: Boolean,
        accountEntries: List<PasswordEntry>,
        showEmptyHint: Boolean,
        passwordItems: List<PasswordEntry>,
        searchLoadingState: MutableState<Boolean>,
        showAccountSection: Boolean,
        showSearchBar: Boolean,
        onSuggestionClick: (PasswordEntry) -> Unit,
        onPasswordClick: (PasswordEntry) -> Unit,
        fillSourceState: MutableState<AutofillVaultFilter>,
        scope: LazyListScope,
    ) {
        // Only this row and the section headers carry fixed string keys; the other slot rows are
        // unkeyed.
        if (searchLoadingState.value) {
            scope.item(key = "search_loading", content = PickerListSlots.searchLoading);
        }

        if (showSuggestions) {
            scope.item(content = PickerListSlots.suggestedHeader);
            // Each row gets a key prefixed with "suggested_", so an id of 42 gives "suggested_42",
            // while the main list uses the bare id; the two sections therefore never share a key.
            scope.items(accountEntries.size, key = { index -> suggestedItemKey(accountEntries[index]) }) { index ->
                PasswordEntryRowRenderer(accountEntries, showAccountSection, showSearchBar, onSuggestionClick, onPasswordClick)
                    .invoke(this, index);
            }
            scope.item(content = PickerListSlots.suggestedFooter);
        }

        // The hint and the password rows can appear together: with no filters, a blank query and
        // no account entries, showEmptyHint is true even when logins exist.
        if (showEmptyHint) {
            scope.item(content = PickerListSlots.emptyHint);
        }

        // When the list is empty, the hint, if shown, replaces the "no passwords" slot, so at most
        // one empty message appears.
        if (passwordItems.isEmpty()) {
            if (!showEmptyHint) {
                scope.item(content = PickerListSlots.noPasswords);
            }
        } else {
            // The label is added only when there are password rows; FilterLabelItem gets
            // showSuggestions and the vault filter holder.
            scope.item {
                FilterLabelItem(showSuggestions, fillSourceState).invoke(this);
            }
        }

        // For an empty passwordItems this adds nothing, and the footer below still follows.
        scope.items(passwordItems.size, key = { index -> passwordItemKey(passwordItems[index]) }) { index ->
            PasswordEntryCardRenderer(passwordItems, showAccountSection, showSearchBar, onSuggestionClick, onPasswordClick)
                .invoke(this, index);
        }

        scope.item(content = PickerListSlots.passwordsFooter);
    }

    private fun suggestedItemKey(entry: PasswordEntry): Any {
        return "suggested_" + entry.id;
    }

    // LazyColumn rejects duplicate keys, so ids must be distinct within passwordItems.
    private fun passwordItemKey(entry: PasswordEntry): Any {
        return entry.id;
    }

    // An empty list gives only the "no cards" slot and the footer; otherwise a keyed header, one
    // row per card and the footer. Each row builds a BankCardItemContent over the whole list and
    // renders its index.
    private fun cardsSection(
        cardsState: State<List<Pair<SecureItem, BankCardData>>>,
        onCardAction: (SecureItem, BankCardData) -> Unit,
        scope: LazyListScope,
    ) {
        if (cardsState.value.isEmpty()) {
            scope.item(content = PickerListSlots.noCards);
        } else {
            scope.item(key = "cards_header", content = PickerListSlots.cardsHeader);
            val cards = cardsState.value;
            scope.items(cards.size, key = { index -> cardItemKey(cards[index]) }) { index ->
                BankCardItemContent(cards, onCardAction).renderItem(this, index);
            }
        }

        scope.item(content = PickerListSlots.cardsFooter);
    }

    // Only the SecureItem's id forms the key; the card data is ignored, so an item with id 7 gives
    // "card_7".
    private fun cardItemKey(card: Pair<SecureItem, BankCardData>): Any {
        val (item, _) = card;
        return "card_" + item.id;
    }

    // Same layout as cardsSection: the "no documents" slot or a keyed header with rows, then a
    // footer that is always added.
    private fun documentsSection(
        documentsState: State<List<Pair<SecureItem, DocumentData>>>,
        onDocumentAction: (SecureItem, DocumentData) -> Unit,
        scope: LazyListScope,
    ) {
        if (documentsState.value.isEmpty()) {
            scope.item(content = PickerListSlots.noDocuments);
        } else {
            scope.item(key = "documents_header", content = PickerListSlots.documentsHeader);
            val documents = documentsState.value;
            scope.items(documents.size, key = { index -> documentItemKey(documents[index]) }) { index ->
                DocumentItemContent(documents, onDocumentAction).renderItem(this, index);
            }
        }

        scope.item(content = PickerListSlots.documentsFooter);
    }

    // Uses the SecureItem id with a "document_" prefix; the DocumentData half of the pair is not
    // used.
    private fun documentItemKey(document: Pair<SecureItem, DocumentData>): Any {
        val (item, _) = document;
        return "document_" + item.id;
    }

    // Only sets the flag to true; the code that reads dialogVisible decides what to show and when
    // to reset it.
    private fun showPickerDialog(l: MutableState<Boolean>) {
        l.value = true;
    }

    // Same layout as the other sections: the empty slot or a keyed header with one row per
    // address, then the footer.
    private fun billingAddressesSection(
        billingState: State<List<Pair<SecureItem, BillingAddressData>>>,
        onBillingAction: (SecureItem, BillingAddressData) -> Unit,
        scope: LazyListScope,
    ) {
        if (billingState.value.isEmpty()) {
            scope.item(content = PickerListSlots.noBillingAddresses);
        } else {
            scope.item(key = "billing_addresses_header", content = PickerListSlots.billingAddressesHeader);
            val addresses = billingState.value;
            scope.items(addresses.size, key = { index -> billingAddressItemKey(addresses[index]) }) { index ->
                BillingAddressItemContent(addresses, onBillingAction).renderItem(this, index);
            }
        }

        scope.item(content = PickerListSlots.billingAddressesFooter);
    }

    // Key is "billing_address_" followed by the SecureItem id, so an id of 3 gives
    // "billing_address_3".
    private fun billingAddressItemKey(address: Pair<SecureItem, BillingAddressData>): Any {
        val (item, _) = address;
        return "billing_address_" + item.id;
    }

    // Each call inverts the flag, so false becomes true and a second call returns it to false.
    private fun toggleSelectionFlag(b: MutableState<Boolean>) {
        b.value = !b.value;
    }

    // Writing the holder makes Content take the matching branch of its when on the next
    // recomposition.
    private fun setSelectedCategory(state: MutableState<AutofillTargetType>, category: AutofillTargetType) {
        state.value = category;
    }
}
