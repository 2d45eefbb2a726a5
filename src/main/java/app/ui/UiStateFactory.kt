/*
 * Produces CardWalletPaneUiState values over three groups of fields: bank card, billing address
 * and document. Each group has a selected id, an inline editor id and an adding-inline flag.
 * Methods taking current return a copy with some of one group's fields reset and the rest kept.
 * Methods without it build a fresh state from constructor defaults with one field set, dropping
 * anything set before.
 */
package app.ui

internal object UiStateFactory {
    fun defaultState(): CardWalletPaneUiState {
        return CardWalletPaneUiState()
    }

    fun loadingState(): CardWalletPaneUiState {
        return CardWalletPaneUiState(
            isAddingBankCardInline = true
        )
    }

    /**
     * Resets all three bank card fields and keeps the other groups. withFlagThree and withFlagFour
     * do the same for their groups.
     */
    fun withFlagTwo(current: CardWalletPaneUiState): CardWalletPaneUiState {
        return current.copy(
            selectedBankCardId = null,
            inlineBankCardEditorId = null,
            isAddingBankCardInline = false
        )
    }

    fun withFlagThree(current: CardWalletPaneUiState): CardWalletPaneUiState {
        return current.copy(
            selectedBillingAddressId = null,
            inlineBillingAddressEditorId = null,
            isAddingBillingAddressInline = false
        )
    }

    fun withFlagFour(current: CardWalletPaneUiState): CardWalletPaneUiState {
        return current.copy(
            selectedDocumentId = null,
            inlineDocumentEditorId = null,
            isAddingDocumentInline = false
        )
    }

    /**
     * Starts from defaults, so withPrimaryId(5) gives selectedBankCardId = 5 with every other
     * field at its default.
     */
    fun withPrimaryId(id: Long): CardWalletPaneUiState {
        return CardWalletPaneUiState(
            selectedBankCardId = id
        )
    }

    fun withSecondaryId(id: Long): CardWalletPaneUiState {
        return CardWalletPaneUiState(
            inlineBankCardEditorId = id
        )
    }

    fun withThirdId(id: Long): CardWalletPaneUiState {
        return CardWalletPaneUiState(
            selectedBillingAddressId = id
        )
    }

    fun withFourthId(id: Long): CardWalletPaneUiState {
        return CardWalletPaneUiState(
            inlineBillingAddressEditorId = id
        )
    }

    fun withFifthId(id: Long): CardWalletPaneUiState {
        return CardWalletPaneUiState(
            selectedDocumentId = id
        )
    }

    fun withSixthId(id: Long): CardWalletPaneUiState {
        return CardWalletPaneUiState(
            inlineDocumentEditorId = id
        )
    }

    fun withFlagEight(): CardWalletPaneUiState {
        return CardWalletPaneUiState(
            isAddingBillingAddressInline = true
        )
    }

    fun withFlagSix(): CardWalletPaneUiState {
        return CardWalletPaneUiState(
            isAddingDocumentInline = true
        )
    }

    /**
     * Ends inline editing for bank cards but keeps selectedBankCardId. clearFilters and clearSort
     * do this for billing addresses and documents.
     */
    fun clearSelection(current: CardWalletPaneUiState): CardWalletPaneUiState {
        return current.copy(inlineBankCardEditorId = null, isAddingBankCardInline = false)
    }

    fun clearFilters(current: CardWalletPaneUiState): CardWalletPaneUiState {
        return current.copy(inlineBillingAddressEditorId = null, isAddingBillingAddressInline = false)
    }

    fun clearSort(current: CardWalletPaneUiState): CardWalletPaneUiState {
        return current.copy(inlineDocumentEditorId = null, isAddingDocumentInline = false)
    }

    /**
     * Drops only the bank card selection and leaves its editor fields alone. clearCategory and
     * clearSearch do this for the other two groups.
     */
    fun clearQuery(current: CardWalletPaneUiState): CardWalletPaneUiState {
        return current.copy(selectedBankCardId = null)
    }

    fun clearCategory(current: CardWalletPaneUiState): CardWalletPaneUiState {
        return current.copy(selectedBillingAddressId = null)
    }

    fun clearSearch(current: CardWalletPaneUiState): CardWalletPaneUiState {
        return current.copy(selectedDocumentId = null)
    }
}
