/*
 * Holds the same 21 values as SectionLambdaA, in the same order, and passes them to
 * SectionKt.SectionB with the two invoke arguments. Only the constructor writes the final fields,
 * so every invoke forwards identical values. No other state is kept, and calls may come in any
 * order.
 */
package app.passwords.ui;

import java.util.List;
import java.util.Set;

import l7.l_2;
import l7.p_2;

import s0.r_2;

import raltatix.ru.monica.data.IconDisplayMode;
import raltatix.ru.monica.data.ListDisplayMode;

public final class SectionLambdaB implements p_2 {
    public final String title;
    /**
     * Caller's List reference, as is keys below; neither is copied, so SectionB sees their
     * contents at call time.
     */
    public final List items;
    public final boolean expanded;
    public final Set keys;
    public final l_2 onClick;
    public final l_2 onLongPress;
    public final l_2 onToggle;
    public final l_2 leadingIcon;
    public final l_2 trailingIcon;
    public final boolean compact;
    public final IconDisplayMode colors;
    public final ListDisplayMode shape;
    public final List actions;
    public final boolean enabled;
    public final boolean visible;
    public final int count;
    public final boolean showDivider;
    public final l_2 content;
    public final int maxLines;
    public final int minLines;
    public final int padding;

    /**
     * The SectionB call reads the fields in this exact order. Six l_2 parameters and three
     * trailing ints can be swapped without a compile error; exchanging onClick and onLongPress,
     * for example, would trade the two callbacks.
     */
    public SectionLambdaB(String title, List items, boolean expanded, Set keys, l_2 onClick, l_2 onLongPress, l_2 onToggle, l_2 leadingIcon, l_2 trailingIcon, boolean compact, IconDisplayMode colors, ListDisplayMode shape, List actions, boolean enabled, boolean visible, int count, boolean showDivider, l_2 content, int maxLines, int minLines, int padding) {
        this.title = title;
        this.items = items;
        this.expanded = expanded;
        this.keys = keys;
        this.onClick = onClick;
        this.onLongPress = onLongPress;
        this.onToggle = onToggle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.compact = compact;
        this.colors = colors;
        this.shape = shape;
        this.actions = actions;
        this.enabled = enabled;
        this.visible = visible;
        this.count = count;
        this.showDivider = showDivider;
        this.content = content;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Other types for composer or flags throw ClassCastException here; otherwise SectionB's
        // return value is passed straight back.
        return SectionKt.SectionB(this.title, this.items, this.expanded, this.keys, this.onClick, this.onLongPress, this.onToggle, this.leadingIcon, this.trailingIcon, this.compact, this.colors, this.shape, this.actions, this.enabled, this.visible, this.count, this.showDivider, this.content, this.maxLines, this.minLines, this.padding, (r_2) composer, (Integer) flags);
    }
}
