/*
 * Holds pane state for bank cards, documents and billing addresses: each has a selected id, an
 * inline editor id and an adding-inline flag.
 */
package app.ui

data class CardWalletPaneUiState(
    val selectedBankCardId: Long? = null,
    val inlineBankCardEditorId: Long? = null,
    val isAddingBankCardInline: Boolean = false,
    val selectedDocumentId: Long? = null,
    val inlineDocumentEditorId: Long? = null,
    val isAddingDocumentInline: Boolean = false,
    val selectedBillingAddressId: Long? = null,
    val inlineBillingAddressEditorId: Long? = null,
    val isAddingBillingAddressInline: Boolean = false,
)
