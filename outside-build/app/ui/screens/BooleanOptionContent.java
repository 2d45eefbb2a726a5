/*
 * Stores sixteen values given at construction and, on each two-argument invoke, forwards all of
 * them plus the two call arguments to AddEditPasswordScreenKt.booleanOptionContent, returning its
 * result. The first call argument is cast to r_2 and the second to Integer, and both follow the
 * stored values at the end of the argument list.
 */
package app.ui.screens;

import l7.a_2;
import l7.l_2;
import l7.p_2;

import s0.r_2;

public final class BooleanOptionContent implements p_2 {

    public final boolean enabled;

    public final boolean checked;

    public final String title;

    public final String subtitle;

    public final String summary;

    public final boolean visible;

    public final l_2 onToggle;

    public final l_2 leading;

    public final l_2 trailing;

    public final l_2 onClick;

    public final l_2 onLongClick;

    public final a_2 icon;

    public final a_2 iconTint;

    public final l_2 extra;

    public final int width;

    public final int height;

    public BooleanOptionContent(final boolean enabled, final boolean checked, final String title, final String subtitle, final String summary, final boolean visible, final l_2 onToggle, final l_2 leading, final l_2 trailing, final l_2 onClick, final l_2 onLongClick, final a_2 icon, final a_2 iconTint, final l_2 extra, final int width, final int height) {
        this.enabled = enabled;
        this.checked = checked;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.visible = visible;
        this.onToggle = onToggle;
        this.leading = leading;
        this.trailing = trailing;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.icon = icon;
        this.iconTint = iconTint;
        this.extra = extra;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // A first argument that is not an r_2 or a second that is not an Integer throws
        // ClassCastException here; a null passes both casts and reaches the callee as null.
        return AddEditPasswordScreenKt.booleanOptionContent(enabled, checked, title, subtitle, summary, visible, onToggle, leading, trailing, onClick, onLongClick, icon, iconTint, extra, width, height, (r_2)p0, (Integer)p1);
    }
}
