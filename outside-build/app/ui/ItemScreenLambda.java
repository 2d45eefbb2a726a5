/*
 * Captures a StateHolder, four vault view models, a BitwardenSyncEntry, an ItemScreenOptions
 * value, an enabled flag, a dismiss action and two ints. Each two-argument invoke passes them,
 * followed by p0 cast to Composer and p1 cast to Integer, to ItemScreenKt.ItemScreen.
 */
package app.ui;

import state.StateHolder;

import app.vault2.BankCardViewModel;
import app.vault2.BillingAddressViewModel;
import app.vault2.DocumentViewModel;
import app.vault2.PasswordViewModel;

import functions.Function0;
import functions.Function2;

import sync.BitwardenSyncEntry;

import runtime.Composer;

public final class ItemScreenLambda implements Function2 {
    public final StateHolder stateHolder;
    /**
     * The field names do not match their types. dataSource, listener, callbacks and config hold
     * the bank card, document, billing address and password view models respectively, and provider
     * holds the BitwardenSyncEntry.
     */
    public final BankCardViewModel dataSource;
    public final DocumentViewModel listener;
    public final BillingAddressViewModel callbacks;
    public final PasswordViewModel config;
    public final BitwardenSyncEntry provider;
    public final ItemScreenOptions options;
    public final boolean enabled;
    public final Function0 onDismiss;
    /**
     * index and count are forwarded as plain ints, with no check that index is below count or that
     * either is non-negative.
     */
    public final int index;
    public final int count;

    public ItemScreenLambda(
            StateHolder stateHolder,
            BankCardViewModel dataSource,
            DocumentViewModel listener,
            BillingAddressViewModel callbacks,
            PasswordViewModel config,
            BitwardenSyncEntry provider,
            ItemScreenOptions options,
            boolean enabled,
            Function0 onDismiss,
            int index,
            int count) {
        this.stateHolder = stateHolder;
        this.dataSource = dataSource;
        this.listener = listener;
        this.callbacks = callbacks;
        this.config = config;
        this.provider = provider;
        this.options = options;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A wrongly typed p0 or p1 throws ClassCastException at the cast, before ItemScreen is
        // entered.
        return ItemScreenKt.ItemScreen(
                this.stateHolder,
                this.dataSource,
                this.listener,
                this.callbacks,
                this.config,
                this.provider,
                this.options,
                this.enabled,
                this.onDismiss,
                this.index,
                this.count,
                (Composer) p0,
                (Integer) p1);
    }
}
