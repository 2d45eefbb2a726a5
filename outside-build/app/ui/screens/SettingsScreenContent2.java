/*
 * Binds the wallet screen for composition: the bank card, document, billing address and password
 * view models, the category and filter state, selection, search, filter, toggle and sort
 * callbacks, click and long-click handlers, a showEmpty flag, a back callback, a modifier and
 * three change masks are captured. Each invoke(Composer, Integer) forwards them to
 * CardWalletScreenKt.buildWalletScreen. BulkActionCallback calls into the same CardWalletScreenKt
 * for actions on a selected set.
 */
package app.ui.screens;

import L0.m_2;

import androidx.compose.runtime.Composer;

import filter.FilterState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l7.t_2;
import l7.u_2;

import app.vault2.BankCardViewModel;
import app.vault2.BillingAddressViewModel;
import app.vault2.DocumentViewModel;
import app.vault2.PasswordViewModel;

public final class SettingsScreenContent2 implements Function2 {
    public final BankCardViewModel bankCardViewModel;
    public final DocumentViewModel documentViewModel;
    public final BillingAddressViewModel billingAddressViewModel;
    public final PasswordViewModel passwordViewModel;
    public final Function1 onSelectCategory;
    public final Function1 onSearchChange;
    public final Function1 onFilterChange;
    /**
     * category and filterState are fixed per instance; a switch of category or filter reaches the
     * screen only through a new SettingsScreenContent2 built with the new values.
     */
    public final ItemCategory category;
    public final Function1 onToggle;
    /**
     * The click handlers are typed t_2 and u_2 rather than Function1, so any handler passed here
     * must be of exactly those types.
     */
    public final t_2 onItemClick;
    public final u_2 onItemLongClick;
    public final boolean showEmpty;
    public final Function0 onBack;
    public final Function1 onSortChange;
    public final FilterState filterState;
    public final m_2 modifier;
    public final int changed;
    public final int changed1;
    public final int changed2;

    public SettingsScreenContent2(BankCardViewModel bankCardViewModel, DocumentViewModel documentViewModel, BillingAddressViewModel billingAddressViewModel, PasswordViewModel passwordViewModel, Function1 onSelectCategory, Function1 onSearchChange, Function1 onFilterChange, ItemCategory category, Function1 onToggle, t_2 onItemClick, u_2 onItemLongClick, boolean showEmpty, Function0 onBack, Function1 onSortChange, FilterState filterState, m_2 modifier, int changed, int changed1, int changed2) {
        this.bankCardViewModel = bankCardViewModel;
        this.documentViewModel = documentViewModel;
        this.billingAddressViewModel = billingAddressViewModel;
        this.passwordViewModel = passwordViewModel;
        this.onSelectCategory = onSelectCategory;
        this.onSearchChange = onSearchChange;
        this.onFilterChange = onFilterChange;
        this.category = category;
        this.onToggle = onToggle;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.showEmpty = showEmpty;
        this.onBack = onBack;
        this.onSortChange = onSortChange;
        this.filterState = filterState;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // A cast failure on a or b raises ClassCastException before buildWalletScreen runs; its
        // return value is handed back as is.
        return CardWalletScreenKt.buildWalletScreen(bankCardViewModel, documentViewModel, billingAddressViewModel, passwordViewModel, onSelectCategory, onSearchChange, onFilterChange, category, onToggle, onItemClick, onItemLongClick, showEmpty, onBack, onSortChange, filterState, modifier, changed, changed1, changed2, (Composer) a, (Integer) b);
    }
}
