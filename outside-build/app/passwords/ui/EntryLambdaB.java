/*
 * Holds 25 values for one PasswordEntry and, when its two-argument invoke is called, passes them
 * to EntryKt.EntryB along with those two arguments. The fields are final and only the constructor
 * writes them, so every invoke call forwards the same captured values. The class keeps no other
 * state and needs no particular call order.
 */
package app.passwords.ui;

import java.util.List;

import l7.a_2;
import l7.l_2;
import l7.p_2;

import s0.r_2;

import raltatix.ru.monica.data.IconDisplayMode;
import raltatix.ru.monica.data.ListDisplayMode;
import raltatix.ru.monica.data.PasswordEntry;

public final class EntryLambdaB implements p_2 {
    public final PasswordEntry entry;
    public final a_2 title;
    public final a_2 subtitle;
    public final a_2 icon;
    public final a_2 trailingIcon;
    public final boolean isFavorite;
    public final boolean isSelected;
    public final boolean showDivider;
    public final a_2 onClick;
    public final IconDisplayMode colors;
    public final ListDisplayMode shape;
    /**
     * Raw List kept as the very reference the caller passed, not a copy, so whatever that list
     * holds when invoke runs is what EntryB receives.
     */
    public final List actions;
    public final boolean enabled;
    public final boolean compact;
    public final int count;
    public final boolean showBadge;
    public final boolean showIcon;
    public final boolean visible;
    public final l_2 content;
    public final p_2 onLongPress;
    public final PasswordListCardBadge onToggle;
    public final int maxLines;
    public final int minLines;
    public final int width;
    public final int height;

    /**
     * Parameter order must match the argument order in invoke. Many neighbours share a type (four
     * a_2 values in a row, runs of booleans, four trailing ints), so swapping two of them still
     * compiles but hands EntryB the wrong values; exchanging maxLines and minLines, for example,
     * would pass each the other's number.
     */
    public EntryLambdaB(PasswordEntry entry, a_2 title, a_2 subtitle, a_2 icon, a_2 trailingIcon, boolean isFavorite, boolean isSelected, boolean showDivider, a_2 onClick, IconDisplayMode colors, ListDisplayMode shape, List actions, boolean enabled, boolean compact, int count, boolean showBadge, boolean showIcon, boolean visible, l_2 content, p_2 onLongPress, PasswordListCardBadge onToggle, int maxLines, int minLines, int width, int height) {
        this.entry = entry;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.trailingIcon = trailingIcon;
        this.isFavorite = isFavorite;
        this.isSelected = isSelected;
        this.showDivider = showDivider;
        this.onClick = onClick;
        this.colors = colors;
        this.shape = shape;
        this.actions = actions;
        this.enabled = enabled;
        this.compact = compact;
        this.count = count;
        this.showBadge = showBadge;
        this.showIcon = showIcon;
        this.visible = visible;
        this.content = content;
        this.onLongPress = onLongPress;
        this.onToggle = onToggle;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Casts composer to r_2 and flags to Integer, so an argument of another type fails here
        // with ClassCastException before EntryB runs; EntryB's result is returned unchanged as
        // Object.
        return EntryKt.EntryB(this.entry, this.title, this.subtitle, this.icon, this.trailingIcon, this.isFavorite, this.isSelected, this.showDivider, this.onClick, this.colors, this.shape, this.actions, this.enabled, this.compact, this.count, this.showBadge, this.showIcon, this.visible, this.content, this.onLongPress, this.onToggle, this.maxLines, this.minLines, this.width, this.height, (r_2) composer, (Integer) flags);
    }
}
