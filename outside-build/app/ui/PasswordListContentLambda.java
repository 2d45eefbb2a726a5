/*
 * Stores the three item view models, their detail and edit state, reference ids and names, and
 * four int values, then forwards all of them, followed by the caller's Composer and Integer, to
 * PasswordListContent.renderContent whenever the two-argument invoke runs. It has no logic of its
 * own: the constructor assigns each argument to the field of the same name and invoke reads the
 * fields back in the identical order. Its values overlap PasswordDetailContentLambda's for the
 * three item kinds, but it lacks that class's form, sync, view state and dialog values.
 */
package app.ui;

import app.vault2.BankCardViewModel;
import app.vault2.BillingAddressViewModel;
import app.vault2.DocumentViewModel;

import functions.Callback;
import functions.Function0;
import functions.Function2;

import runtime.Composer;

public final class PasswordListContentLambda implements Function2 {
    public final BankCardViewModel bankCardViewModel;
    public final DocumentViewModel documentViewModel;
    public final BillingAddressViewModel billingAddressViewModel;
    /**
     * Visibility flag, id and close Function0 for each kind; a null id is stored and forwarded as
     * is.
     */
    public final boolean bankCardVisible;
    public final Long bankCardId;
    public final Function0 onBankCardClose;
    public final boolean documentVisible;
    public final Long documentId;
    public final Function0 onDocumentClose;
    public final boolean billingAddressVisible;
    public final Long billingAddressId;
    public final Function0 onBillingAddressClose;
    /**
     * Edit state for each kind is an editing id, a close Function0 and a saved Callback, in bank
     * card, document, billing address order.
     */
    public final Long editingBankCardId;
    public final Function0 onBankCardEditClose;
    public final Callback onBankCardSaved;
    public final Long editingDocumentId;
    public final Function0 onDocumentEditClose;
    public final Callback onDocumentSaved;
    public final Long editingBillingAddressId;
    public final Function0 onBillingAddressEditClose;
    public final Callback onBillingAddressSaved;
    /**
     * pendingItemId sits between the edit group and the reference group; moving it would shift
     * every later argument in the renderContent call.
     */
    public final Long pendingItemId;
    /**
     * Reference ids are boxed Longs and the names Strings; neither is checked, so nulls pass
     * straight through.
     */
    public final Long bankCardRefId;
    public final String bankCardRefName;
    public final Long documentRefId;
    public final String documentRefName;
    public final Long billingAddressRefId;
    public final String billingAddressRefName;
    /**
     * Four int values that this class only forwards, placed after the reference names and before
     * the Composer.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;

    public PasswordListContentLambda(BankCardViewModel bankCardViewModel, DocumentViewModel documentViewModel,
            BillingAddressViewModel billingAddressViewModel, boolean bankCardVisible, Long bankCardId,
            Function0 onBankCardClose, boolean documentVisible, Long documentId, Function0 onDocumentClose,
            boolean billingAddressVisible, Long billingAddressId, Function0 onBillingAddressClose,
            Long editingBankCardId, Function0 onBankCardEditClose, Callback onBankCardSaved, Long editingDocumentId,
            Function0 onDocumentEditClose, Callback onDocumentSaved, Long editingBillingAddressId,
            Function0 onBillingAddressEditClose, Callback onBillingAddressSaved, Long pendingItemId,
            Long bankCardRefId, String bankCardRefName, Long documentRefId, String documentRefName,
            Long billingAddressRefId, String billingAddressRefName, int changed, int changed1, int changed2,
            int changed3) {
        // Assignments store the given references without copying; no argument is validated.
        this.bankCardViewModel = bankCardViewModel;
        this.documentViewModel = documentViewModel;
        this.billingAddressViewModel = billingAddressViewModel;
        this.bankCardVisible = bankCardVisible;
        this.bankCardId = bankCardId;
        this.onBankCardClose = onBankCardClose;
        this.documentVisible = documentVisible;
        this.documentId = documentId;
        this.onDocumentClose = onDocumentClose;
        this.billingAddressVisible = billingAddressVisible;
        this.billingAddressId = billingAddressId;
        this.onBillingAddressClose = onBillingAddressClose;
        this.editingBankCardId = editingBankCardId;
        this.onBankCardEditClose = onBankCardEditClose;
        this.onBankCardSaved = onBankCardSaved;
        this.editingDocumentId = editingDocumentId;
        this.onDocumentEditClose = onDocumentEditClose;
        this.onDocumentSaved = onDocumentSaved;
        this.editingBillingAddressId = editingBillingAddressId;
        this.onBillingAddressEditClose = onBillingAddressEditClose;
        this.onBillingAddressSaved = onBillingAddressSaved;
        this.pendingItemId = pendingItemId;
        this.bankCardRefId = bankCardRefId;
        this.bankCardRefName = bankCardRefName;
        this.documentRefId = documentRefId;
        this.documentRefName = documentRefName;
        this.billingAddressRefId = billingAddressRefId;
        this.billingAddressRefName = billingAddressRefName;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts obj to Composer and obj2 to Integer, so other types fail with ClassCastException;
        // because the fields are final, repeated invocations pass the same references each time
        // and the result of renderContent is returned unchanged.
        return PasswordListContent.renderContent(this.bankCardViewModel, this.documentViewModel,
                this.billingAddressViewModel, this.bankCardVisible, this.bankCardId, this.onBankCardClose,
                this.documentVisible, this.documentId, this.onDocumentClose, this.billingAddressVisible,
                this.billingAddressId, this.onBillingAddressClose, this.editingBankCardId, this.onBankCardEditClose,
                this.onBankCardSaved, this.editingDocumentId, this.onDocumentEditClose, this.onDocumentSaved,
                this.editingBillingAddressId, this.onBillingAddressEditClose, this.onBillingAddressSaved,
                this.pendingItemId, this.bankCardRefId, this.bankCardRefName, this.documentRefId,
                this.documentRefName, this.billingAddressRefId, this.billingAddressRefName, this.changed,
                this.changed1, this.changed2, this.changed3, (Composer) obj, (Integer) obj2);
    }
}
