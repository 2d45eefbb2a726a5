/*
 * Captures sixteen values and, on each two-argument invoke, forwards them in constructor order
 * with the call arguments cast to r_2 and Integer to
 * AddEditBillingAddressScreenKt.AddEditBillingAddressScreenEntry, returning its result.
 */
package app.ui.screens;

import L0.m_2;

import app.vault2.BillingAddressViewModel;

import l7.a_2;
import l7.l_2;
import l7.p_2;

import s0.r_2;

public final class SyncOptionsContent implements p_2 {

    public final BillingAddressViewModel source;

    /**
     * lastSync, interval and retention are boxed Long values and so may be null; they are stored
     * and passed without unboxing, so a null does not fail in this class.
     */
    public final Long lastSync;

    public final a_2 state;

    public final Long interval;

    public final Long retention;

    public final String label;

    public final boolean enabled;

    public final boolean visible;

    public final l_2 onStart;

    public final l_2 onStop;

    public final l_2 onRetry;

    public final l_2 onDismiss;

    public final m_2 shape;

    public final int width;

    public final int height;

    /**
     * flags is its own stored int, passed before the two call arguments, so it is separate from
     * the Integer cast from the second invoke argument.
     */
    public final int flags;

    public SyncOptionsContent(final BillingAddressViewModel source, final Long lastSync, final a_2 state, final Long interval, final Long retention, final String label, final boolean enabled, final boolean visible, final l_2 onStart, final l_2 onStop, final l_2 onRetry, final l_2 onDismiss, final m_2 shape, final int width, final int height, final int flags) {
        this.source = source;
        this.lastSync = lastSync;
        this.state = state;
        this.interval = interval;
        this.retention = retention;
        this.label = label;
        this.enabled = enabled;
        this.visible = visible;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.shape = shape;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        return AddEditBillingAddressScreenKt.AddEditBillingAddressScreenEntry(source, lastSync, state, interval, retention, label, enabled, visible, onStart, onStop, onRetry, onDismiss, shape, width, height, flags, (r_2)p0, (Integer)p1);
    }
}
