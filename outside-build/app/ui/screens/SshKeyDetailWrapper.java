/*
 * Captures four view models, five l_2 callbacks, an ItemCategory, a t_2, a u_2, a boolean, a
 * Function0, a sync entry, a Modifier and three int flags. On invoke it forwards all nineteen,
 * then the Composer and Integer it was given, to CardWalletScreenKt.renderFilterScreen and returns
 * that call's result. Constructor parameters, fields and call arguments follow one order. Adding
 * or moving a parameter of renderFilterScreen therefore means changing all three in step.
 */
package app.ui.screens;

import L0.Modifier;

import app.vault2.BankCardViewModel;
import app.vault2.BillingAddressViewModel;
import app.vault2.DocumentViewModel;
import app.vault2.PasswordViewModel;

import l7.Function0;
import l7.Function2;
import l7.l_2;
import l7.t_2;
import l7.u_2;

import qa.MiveraSyncEntry;

import s0.Composer;

// Restart lambda that re-invokes the filter screen composable with its captured arguments.
public final class SshKeyDetailWrapper implements Function2 {
    /**
     * Go by the constructor assignments for what each field holds: $this_renderFilterScreen is the
     * BankCardViewModel, $showDialog the MiveraSyncEntry and $updateClinicDetailState the
     * Modifier.
     */
    public final BankCardViewModel $this_renderFilterScreen;
    public final DocumentViewModel $documentViewModel;
    public final BillingAddressViewModel $billingAddressViewModel;
    public final PasswordViewModel $passwordViewModel;
    public final l_2 $onSelect;
    public final l_2 $onEdit;
    public final l_2 $onDelete;
    public final ItemCategory $category;
    public final l_2 $onCategoryChange;
    public final t_2 $visibleDropdown;
    public final u_2 $warningDialogConfig;
    /**
     * Holds the constructor's boolean argument, while $warningTitle below holds its Function0.
     * They reach renderFilterScreen in the twelfth and thirteenth argument slots.
     */
    public final boolean $warningMessage;
    public final Function0 $warningTitle;
    /**
     * Filled from the constructor's topicChipState parameter, an l_2 that is passed on in the
     * fourteenth slot.
     */
    public final l_2 $topicChipState$delegate;
    public final MiveraSyncEntry $showDialog;
    public final Modifier $updateClinicDetailState;
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * Several parameter names differ from their field names, but each parameter is stored exactly
     * once without a null check. Null values therefore reach renderFilterScreen as given.
     */
    public SshKeyDetailWrapper(BankCardViewModel bankCardViewModel, DocumentViewModel documentViewModel, BillingAddressViewModel billingAddressViewModel, PasswordViewModel passwordViewModel, l_2 onSelect, l_2 onEdit, l_2 onDelete, ItemCategory itemCategory, l_2 onCategoryChange, t_2 visibleDropdown, u_2 warningDialogConfig, boolean warningMessage, Function0 warningTitle, l_2 topicChipState, MiveraSyncEntry miveraSyncEntry, Modifier modifier, int changed, int changed1, int defaults) {
        this.$this_renderFilterScreen = bankCardViewModel;
        this.$documentViewModel = documentViewModel;
        this.$billingAddressViewModel = billingAddressViewModel;
        this.$passwordViewModel = passwordViewModel;
        this.$onSelect = onSelect;
        this.$onEdit = onEdit;
        this.$onDelete = onDelete;
        this.$category = itemCategory;
        this.$onCategoryChange = onCategoryChange;
        this.$visibleDropdown = visibleDropdown;
        this.$warningDialogConfig = warningDialogConfig;
        this.$warningMessage = warningMessage;
        this.$warningTitle = warningTitle;
        this.$topicChipState$delegate = topicChipState;
        this.$showDialog = miveraSyncEntry;
        this.$updateClinicDetailState = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Composer and Integer casts are unchecked, so a wrongly typed argument raises
        // ClassCastException before renderFilterScreen runs.
        return CardWalletScreenKt.renderFilterScreen(this.$this_renderFilterScreen, this.$documentViewModel, this.$billingAddressViewModel, this.$passwordViewModel, this.$onSelect, this.$onEdit, this.$onDelete, this.$category, this.$onCategoryChange, this.$visibleDropdown, this.$warningDialogConfig, this.$warningMessage, this.$warningTitle, this.$topicChipState$delegate, this.$showDialog, this.$updateClinicDetailState, this.$changed, this.$changed1, this.$default, (Composer) p1, (Integer) p2);
    }
}
