/*
 * Captures a PasswordEntry with thirteen further values and, on each two-argument invoke, forwards
 * them in constructor order plus the call arguments cast to r_2 and Integer to
 * PasswordScreenKt.passwordItemContent, returning its result. trailingContent has the same p_2
 * type this class implements, so an instance of a class like this one can be passed in as it.
 */
package app.ui.screens;

import android.content.Context;

import l7.a_2;
import l7.p_2;

import ra.i_2;

import s0.r_2;

import raltatix.ru.monica.data.PasswordEntry;

public final class PasswordItemContent implements p_2 {

    public final PasswordEntry entry;

    public final String label;

    public final i_2 state;

    public final a_2 onClick;

    public final boolean selected;

    public final boolean enabled;

    public final int position;

    public final boolean compact;

    public final a_2 onLongClick;

    public final Context context;

    public final boolean showIcon;

    public final p_2 trailingContent;

    public final int count;

    public final int flags;

    public PasswordItemContent(final PasswordEntry entry, final String label, final i_2 state, final a_2 onClick, final boolean selected, final boolean enabled, final int position, final boolean compact, final a_2 onLongClick, final Context context, final boolean showIcon, final p_2 trailingContent, final int count, final int flags) {
        this.entry = entry;
        this.label = label;
        this.state = state;
        this.onClick = onClick;
        this.selected = selected;
        this.enabled = enabled;
        this.position = position;
        this.compact = compact;
        this.onLongClick = onLongClick;
        this.context = context;
        this.showIcon = showIcon;
        this.trailingContent = trailingContent;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // The three ints position, count and flags are passed unchecked; the Integer cast of the
        // second call argument adds a fourth numeric value at the very end.
        return PasswordScreenKt.passwordItemContent(entry, label, state, onClick, selected, enabled, position, compact, onLongClick, context, showIcon, trailingContent, count, flags, (r_2)p0, (Integer)p1);
    }
}
