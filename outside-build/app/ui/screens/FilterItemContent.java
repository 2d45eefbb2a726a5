/*
 * Keeps sixteen values, including an options List and a minCount and maxCount pair, and on each
 * two-argument invoke forwards them in constructor order, followed by the call arguments cast to
 * r_2 and Integer, to FilterScreenKt.filterItemContent, returning its result.
 */
package app.ui.screens;

import java.util.List;

import l7.a_2;
import l7.l_2;
import l7.p_2;

import s0.r_2;

public final class FilterItemContent implements p_2 {

    public final String title;

    public final l_2 icon;

    public final boolean selected;

    public final l_2 label;

    /**
     * The List is kept as the same reference the caller passed, so changes the caller later makes
     * to it show up in every later invoke.
     */
    public final List options;

    /**
     * minCount and maxCount are stored as given; no ordering or range between them is enforced
     * here.
     */
    public final int minCount;

    public final int maxCount;

    public final boolean enabled;

    public final a_2 onSelect;

    public final l_2 leading;

    public final l_2 trailing;

    public final a_2 onDismiss;

    public final l_2 supporting;

    public final l_2 extra;

    public final int width;

    public final int height;

    public FilterItemContent(final String title, final l_2 icon, final boolean selected, final l_2 label, final List options, final int minCount, final int maxCount, final boolean enabled, final a_2 onSelect, final l_2 leading, final l_2 trailing, final a_2 onDismiss, final l_2 supporting, final l_2 extra, final int width, final int height) {
        this.title = title;
        this.icon = icon;
        this.selected = selected;
        this.label = label;
        this.options = options;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.leading = leading;
        this.trailing = trailing;
        this.onDismiss = onDismiss;
        this.supporting = supporting;
        this.extra = extra;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        return FilterScreenKt.filterItemContent(title, icon, selected, label, options, minCount, maxCount, enabled, onSelect, leading, trailing, onDismiss, supporting, extra, width, height, (r_2)p0, (Integer)p1);
    }
}
