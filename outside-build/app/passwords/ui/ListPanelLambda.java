/*
 * Captures 23 values, among them an entry list, a selected-key set, two a_2 values and five l_2
 * callbacks, and passes them with its two invoke arguments to ListPanelKt.ListPanel. The fields
 * are final and written only by the constructor, so each invoke call forwards the same captured
 * values. No other state is kept.
 */
package app.passwords.ui;

import java.util.List;
import java.util.Set;

import l7.a_2;
import l7.l_2;
import l7.p_2;

import s0.r_2;

import raltatix.ru.monica.data.IconDisplayMode;
import raltatix.ru.monica.data.ListDisplayMode;

public final class ListPanelLambda implements p_2 {
    public final List entries;
    public final l_2 onSelect;
    public final a_2 enterAnim;
    public final a_2 exitAnim;
    public final l_2 onDismiss;
    public final l_2 onConfirm;
    public final boolean enabled;
    /**
     * Kept as the caller's Set, not a copy, so changes made to it before invoke reach ListPanel.
     */
    public final Set selectedKeys;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean compact;
    public final boolean visible;
    public final IconDisplayMode colors;
    public final ListDisplayMode shape;
    public final List actions;
    public final boolean showBadge;
    public final boolean showIcon;
    public final int count;
    public final boolean loading;
    public final l_2 onCancel;
    /**
     * minHeight and maxHeight are stored exactly as given; nothing here checks that minHeight is
     * at most maxHeight or that either value is non-negative.
     */
    public final int minHeight;
    public final int maxHeight;
    public final int padding;

    /**
     * Order must match the ListPanel call. The three trailing ints and the runs of booleans can be
     * swapped without a compile error; trading minHeight and maxHeight, for example, would give
     * ListPanel each in the other's slot.
     */
    public ListPanelLambda(List entries, l_2 onSelect, a_2 enterAnim, a_2 exitAnim, l_2 onDismiss, l_2 onConfirm, boolean enabled, Set selectedKeys, boolean showHeader, boolean showFooter, boolean compact, boolean visible, IconDisplayMode colors, ListDisplayMode shape, List actions, boolean showBadge, boolean showIcon, int count, boolean loading, l_2 onCancel, int minHeight, int maxHeight, int padding) {
        this.entries = entries;
        this.onSelect = onSelect;
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.enabled = enabled;
        this.selectedKeys = selectedKeys;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.compact = compact;
        this.visible = visible;
        this.colors = colors;
        this.shape = shape;
        this.actions = actions;
        this.showBadge = showBadge;
        this.showIcon = showIcon;
        this.count = count;
        this.loading = loading;
        this.onCancel = onCancel;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Casts composer to r_2 and flags to Integer, so any other type throws ClassCastException
        // before ListPanel runs.
        return ListPanelKt.ListPanel(this.entries, this.onSelect, this.enterAnim, this.exitAnim, this.onDismiss, this.onConfirm, this.enabled, this.selectedKeys, this.showHeader, this.showFooter, this.compact, this.visible, this.colors, this.shape, this.actions, this.showBadge, this.showIcon, this.count, this.loading, this.onCancel, this.minHeight, this.maxHeight, this.padding, (r_2) composer, (Integer) flags);
    }
}
