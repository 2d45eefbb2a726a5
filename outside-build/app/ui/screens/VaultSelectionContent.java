/*
 * Captures fourteen values and, on each two-argument invoke, forwards them plus the call arguments
 * cast to r_2 and Integer to QuickSetupScreen.vaultSelectionContent, returning its result.
 */
package app.ui.screens;

import crypto2.CryptoManager;

import app.vault2.SettingsViewModel;

import l7.a_2;
import l7.p_2;

import s0.r_2;

public final class VaultSelectionContent implements p_2 {

    public final SettingsViewModel vault;

    /**
     * callback holds a CryptoManager rather than a callable; it is passed to the callee second,
     * right after vault.
     */
    public final CryptoManager callback;

    /**
     * title through extra are ten fields of the same a_2 type, stored as given; only their names
     * tell them apart, so the callee receives them purely by position.
     */
    public final a_2 title;

    public final a_2 subtitle;

    public final a_2 icon;

    public final a_2 leading;

    public final a_2 trailing;

    public final a_2 onSelect;

    public final a_2 onDismiss;

    public final a_2 enabled;

    public final a_2 selected;

    public final a_2 extra;

    public final int width;

    public final int height;

    public VaultSelectionContent(final SettingsViewModel vault, final CryptoManager callback, final a_2 title, final a_2 subtitle, final a_2 icon, final a_2 leading, final a_2 trailing, final a_2 onSelect, final a_2 onDismiss, final a_2 enabled, final a_2 selected, final a_2 extra, final int width, final int height) {
        this.vault = vault;
        this.callback = callback;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.leading = leading;
        this.trailing = trailing;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.selected = selected;
        this.extra = extra;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        return QuickSetupScreen.vaultSelectionContent(vault, callback, title, subtitle, icon, leading, trailing, onSelect, onDismiss, enabled, selected, extra, width, height, (r_2)p0, (Integer)p1);
    }
}
