/*
 * Groups the inputs for an aggregated item list: the content types offered and those currently
 * selected, a callback that toggles one type, a view model for each item kind, and a callback per
 * kind that opens an item.
 */
package app.passwords.ui

import app.vault2.BankCardViewModel
import raltatix.ru.monica.data.SecureItemType
import app.vault2.BillingAddressViewModel
import app.vault2.DocumentViewModel
import app.vault2.NoteViewModel
import app.vault2.PasskeyViewModel
import app.vault2.TotpViewModel

/**
 * Visible types form an ordered List, while the selection is a Set, so each type appears in the
 * selection at most once.
 */
data class PasswordListAggregateConfig(
    val visibleContentTypes: List<SecureItemType>,
    val selectedContentTypes: Set<SecureItemType>,
    val onToggleContentType: (SecureItemType) -> Unit,
    val totpViewModel: TotpViewModel,
    val bankCardViewModel: BankCardViewModel,
    val documentViewModel: DocumentViewModel,
    val billingAddressViewModel: BillingAddressViewModel,
    val noteViewModel: NoteViewModel,
    val passkeyViewModel: PasskeyViewModel,
    // Each opener receives the selected item's identifier.
    val onOpenTotp: (String) -> Unit,
    val onOpenBankCard: (String) -> Unit,
    val onOpenDocument: (String) -> Unit,
    val onOpenBillingAddress: (String) -> Unit,
    val onOpenNote: (String) -> Unit,
    val onOpenPasskey: (String) -> Unit,
)
