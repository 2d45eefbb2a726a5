/*
 * Bundles one immutable snapshot of content-type selections, a card style, per-category item lists
 * and optional per-category view models into a single value that has no behaviour of its own.
 */
package app.ui

import app.passwords.ui.PasswordAggregateCardStyle
import app.vault2.BankCardViewModel
import app.vault2.BillingAddressViewModel
import app.vault2.DocumentViewModel
import app.vault2.NoteViewModel
import app.vault2.PasskeyViewModel
import app.vault2.TotpViewModel

/**
 * Being a data class, it gets value equality, copy and component functions, so two snapshots with
 * equal fields compare equal. Every list and set holds Any, so the compiler does not check element
 * types, and each view model field may be null, which readers must handle.
 */
internal data class PasswordListAggregateUiState(
    val visibleContentTypes: List<Any>,
    val selectedContentTypes: Set<Any>,
    val contentTypeFilterTypes: Set<Any>,
    val quickFilterTypes: List<Any>,
    val displayedContentTypes: Set<Any>,
    val hasActiveContentTypeFilter: Boolean,
    val cardStyle: PasswordAggregateCardStyle,
    val visibleItems: List<Any>,
    val bankCards: List<Any>,
    val documents: List<Any>,
    val billingAddresses: List<Any>,
    val totpItems: List<Any>,
    val notes: List<Any>,
    val passkeys: List<Any>,
    val totpViewModel: TotpViewModel?,
    val bankCardViewModel: BankCardViewModel?,
    val documentViewModel: DocumentViewModel?,
    val billingAddressViewModel: BillingAddressViewModel?,
    val noteViewModel: NoteViewModel?,
    val passkeyViewModel: PasskeyViewModel?
)
