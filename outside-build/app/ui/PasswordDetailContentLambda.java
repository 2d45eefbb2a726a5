/*
 * Holds a fixed set of view models, a repository, a sync entry, visibility flags, item ids, close
 * and save callbacks and six int values, and replays them into LoginUriApiData.renderDetail each
 * time the two-argument invoke runs. The constructor only stores its arguments, and invoke appends
 * the caller's Composer and Integer as the last two arguments. Nothing is computed or checked
 * here, so a null id or callback reaches renderDetail unchanged. A change to renderDetail's
 * parameter list needs the same change in the field order, the constructor and the call.
 */
package app.ui;

import app.vault2.BankCardViewModel;
import app.vault2.BillingAddressViewModel;
import app.vault2.MiveraRepository;
import app.vault2.DocumentViewModel;

import form.FormState;

import functions.Callback;
import functions.Function0;
import functions.Function2;

import runtime.Composer;

import sync.BitwardenSyncEntry;

public final class PasswordDetailContentLambda implements Function2 {
    public final boolean enabled;
    /**
     * fraction is a primitive float, so it cannot be null, unlike the boxed Long id fields below,
     * which can carry null through to renderDetail.
     */
    public final float fraction;
    public final FormState formState;
    public final BankCardViewModel bankCardViewModel;
    public final DocumentViewModel documentViewModel;
    public final BillingAddressViewModel billingAddressViewModel;
    public final MiveraRepository miveraRepository;
    public final BitwardenSyncEntry miveraSyncEntry;
    public final ViewState viewState;
    /**
     * Each of the three item kinds (bank card, document, billing address) has a visible flag, an
     * id and a close Function0, kept in the same triple order here, in the constructor and in the
     * call.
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
     * The editing fields repeat that pattern per kind with an id, a close Function0 and a saved
     * Callback, again in bank card, document, billing address order.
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
    public final Long pendingItemId;
    /**
     * Each kind has a reference id and a String name; the two are stored and forwarded separately,
     * so nothing here keeps them consistent with each other.
     */
    public final Long bankCardRefId;
    public final String bankCardRefName;
    public final Long documentRefId;
    public final String documentRefName;
    public final Long billingAddressRefId;
    public final String billingAddressRefName;
    public final boolean showDialog;
    public final Function0 onDialogDismiss;
    /**
     * The six int values are never read by this class except to forward them, in order, just
     * before the Composer and Integer.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    public final int changed5;

    public PasswordDetailContentLambda(boolean enabled, float fraction, FormState formState,
            BankCardViewModel bankCardViewModel, DocumentViewModel documentViewModel,
            BillingAddressViewModel billingAddressViewModel, MiveraRepository miveraRepository,
            BitwardenSyncEntry miveraSyncEntry, ViewState viewState, boolean bankCardVisible, Long bankCardId,
            Function0 onBankCardClose, boolean documentVisible, Long documentId, Function0 onDocumentClose,
            boolean billingAddressVisible, Long billingAddressId, Function0 onBillingAddressClose,
            Long editingBankCardId, Function0 onBankCardEditClose, Callback onBankCardSaved, Long editingDocumentId,
            Function0 onDocumentEditClose, Callback onDocumentSaved, Long editingBillingAddressId,
            Function0 onBillingAddressEditClose, Callback onBillingAddressSaved, Long pendingItemId,
            Long bankCardRefId, String bankCardRefName, Long documentRefId, String documentRefName,
            Long billingAddressRefId, String billingAddressRefName, boolean showDialog, Function0 onDialogDismiss,
            int changed, int changed1, int changed2, int changed3, int changed4, int changed5) {
        // Each assignment keeps the reference, not a copy, so later changes inside a passed object
        // are seen by renderDetail on the next invoke.
        this.enabled = enabled;
        this.fraction = fraction;
        this.formState = formState;
        this.bankCardViewModel = bankCardViewModel;
        this.documentViewModel = documentViewModel;
        this.billingAddressViewModel = billingAddressViewModel;
        this.miveraRepository = miveraRepository;
        this.miveraSyncEntry = miveraSyncEntry;
        this.viewState = viewState;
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
        this.showDialog = showDialog;
        this.onDialogDismiss = onDialogDismiss;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
        this.changed5 = changed5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to Composer and obj2 to Integer; a value of another type throws
        // ClassCastException before renderDetail is called, while null passes both casts.
        return LoginUriApiData.renderDetail(this.enabled, this.fraction, this.formState, this.bankCardViewModel,
                this.documentViewModel, this.billingAddressViewModel, this.miveraRepository,
                this.miveraSyncEntry, this.viewState, this.bankCardVisible, this.bankCardId, this.onBankCardClose,
                this.documentVisible, this.documentId, this.onDocumentClose, this.billingAddressVisible,
                this.billingAddressId, this.onBillingAddressClose, this.editingBankCardId, this.onBankCardEditClose,
                this.onBankCardSaved, this.editingDocumentId, this.onDocumentEditClose, this.onDocumentSaved,
                this.editingBillingAddressId, this.onBillingAddressEditClose, this.onBillingAddressSaved,
                this.pendingItemId, this.bankCardRefId, this.bankCardRefName, this.documentRefId,
                this.documentRefName, this.billingAddressRefId, this.billingAddressRefName, this.showDialog,
                this.onDialogDismiss, this.changed, this.changed1, this.changed2, this.changed3, this.changed4,
                this.changed5, (Composer) obj, (Integer) obj2);
    }
}
