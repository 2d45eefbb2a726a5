/*
 * Converts four pane and page state classes to and from positional lists so Compose can keep them
 * in saved instance state. Each saver pairs a save function, which writes fields in a fixed order,
 * with a restore function, which reads them back by index. The two orders must stay in step, and a
 * new field has to be appended at the same index on both sides.
 */
package app.ui

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

internal object PasswordStateSavers {
    /**
     * Restore casts the saved value back to a list, so it expects only the shape its own save
     * function produced.
     */
    val selectionStateSaver: Saver<PasswordPaneUiState, Any> = Saver(
        save = { state -> saveSelectionState(this, state) },
        restore = { value -> restoreSelectionState(value as List<Any?>) }
    )

    val anchorStateSaver: Saver<PasswordAnchorState, Any> = Saver(
        save = { state -> saveAnchorState(this, state) },
        restore = { value -> restoreAnchorState(value as List<Any?>) }
    )

    val uiStateSaver: Saver<CardWalletPaneUiState, Any> = Saver(
        save = { state -> saveUiState(this, state) },
        restore = { value -> restoreUiState(value as List<Any?>) }
    )

    val pageStateSaver: Saver<PasswordPageState, Any> = Saver(
        save = { state -> savePageState(this, state) },
        restore = { value -> restorePageState(value as List<Any?>) }
    )

    private fun saveSelectionState(scope: SaverScope, state: PasswordPaneUiState): List<Any?> {
        return listOf(
            state.selectedPasswordId,
            state.inlinePasswordEditorId,
            state.isAddingPasswordInline
        )
    }

    /**
     * getOrNull and the safe casts turn a short or mistyped list into null ids and false flags.
     * For example, an empty list restores a state with nothing selected and no inline add in
     * progress.
     */
    private fun restoreSelectionState(values: List<Any?>): PasswordPaneUiState {
        return PasswordPaneUiState(
            selectedPasswordId = values.getOrNull(0) as? Long,
            inlinePasswordEditorId = values.getOrNull(1) as? Long,
            isAddingPasswordInline = values.getOrNull(2) as? Boolean ?: false
        )
    }

    private fun saveAnchorState(scope: SaverScope, state: PasswordAnchorState): List<Any?> {
        return listOf(state.anchorId, state.anchorFlag)
    }

    private fun restoreAnchorState(values: List<Any?>): PasswordAnchorState {
        return PasswordAnchorState(
            anchorId = values.getOrNull(0) as? Long,
            anchorFlag = values.getOrNull(1) as? Boolean ?: false
        )
    }

    /**
     * Nine entries in three groups, each holding a selected id, an inline editor id and an adding
     * flag, for bank cards, documents and billing addresses in that order.
     */
    private fun saveUiState(scope: SaverScope, state: CardWalletPaneUiState): List<Any?> {
        return listOf(
            state.selectedBankCardId,
            state.inlineBankCardEditorId,
            state.isAddingBankCardInline,
            state.selectedDocumentId,
            state.inlineDocumentEditorId,
            state.isAddingDocumentInline,
            state.selectedBillingAddressId,
            state.inlineBillingAddressEditorId,
            state.isAddingBillingAddressInline
        )
    }

    /**
     * Indices 0 to 8 must match saveUiState. A missing or non-Boolean value at index 5 becomes
     * false instead of failing.
     */
    private fun restoreUiState(values: List<Any?>): CardWalletPaneUiState {
        return CardWalletPaneUiState(
            selectedBankCardId = values.getOrNull(0) as? Long,
            inlineBankCardEditorId = values.getOrNull(1) as? Long,
            isAddingBankCardInline = values.getOrNull(2) as? Boolean ?: false,
            selectedDocumentId = values.getOrNull(3) as? Long,
            inlineDocumentEditorId = values.getOrNull(4) as? Long,
            isAddingDocumentInline = values.getOrNull(5) as? Boolean ?: false,
            selectedBillingAddressId = values.getOrNull(6) as? Long,
            inlineBillingAddressEditorId = values.getOrNull(7) as? Long,
            isAddingBillingAddressInline = values.getOrNull(8) as? Boolean ?: false
        )
    }

    /**
     * Uses the same two-field layout as the anchor state, with the id at index 0 and the flag at
     * index 1.
     */
    private fun savePageState(scope: SaverScope, state: PasswordPageState): List<Any?> {
        return listOf(state.pageId, state.pageFlag)
    }

    private fun restorePageState(values: List<Any?>): PasswordPageState {
        return PasswordPageState(
            pageId = values.getOrNull(0) as? Long,
            pageFlag = values.getOrNull(1) as? Boolean ?: false
        )
    }
}
