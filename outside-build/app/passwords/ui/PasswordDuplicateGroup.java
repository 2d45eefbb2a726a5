/*
 * Captures 26 values for a single PasswordEntry and passes them, with its two invoke arguments, to
 * PasswordEntryCardKt.PasswordEntryCardOverload. Nothing in the class groups or compares entries;
 * it only stores and forwards. The fields are final and set once in the constructor. Unlike
 * EntryLambdaB, onClick here is a p_2 and comes before isFavorite.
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

public final class PasswordDuplicateGroup implements p_2 {
    public final PasswordEntry entry;
    public final a_2 title;
    public final a_2 subtitle;
    public final a_2 icon;
    public final a_2 trailingIcon;
    /**
     * Typed p_2, the same interface this class implements, so any object with a two-argument
     * invoke can be stored here; this class only forwards it and never calls it.
     */
    public final p_2 onClick;
    public final boolean isFavorite;
    public final boolean isSelected;
    public final boolean showDivider;
    public final boolean enabled;
    public final boolean compact;
    public final boolean visible;
    public final IconDisplayMode colors;
    public final ListDisplayMode shape;
    public final List actions;
    public final boolean showBadge;
    public final boolean showIcon;
    public final int count;
    public final boolean showLabel;
    public final l_2 content;
    public final p_2 onLongPress;
    public final boolean isSticky;
    public final int maxLines;
    public final int minLines;
    public final int width;
    public final int height;

    /**
     * Parameter order equals the order of the PasswordEntryCardOverload call. With four a_2
     * parameters in a row and four trailing ints, a swapped pair still compiles but reaches the
     * card in the wrong slot.
     */
    public PasswordDuplicateGroup(PasswordEntry entry, a_2 title, a_2 subtitle, a_2 icon, a_2 trailingIcon, p_2 onClick, boolean isFavorite, boolean isSelected, boolean showDivider, boolean enabled, boolean compact, boolean visible, IconDisplayMode colors, ListDisplayMode shape, List actions, boolean showBadge, boolean showIcon, int count, boolean showLabel, l_2 content, p_2 onLongPress, boolean isSticky, int maxLines, int minLines, int width, int height) {
        this.entry = entry;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.trailingIcon = trailingIcon;
        this.onClick = onClick;
        this.isFavorite = isFavorite;
        this.isSelected = isSelected;
        this.showDivider = showDivider;
        this.enabled = enabled;
        this.compact = compact;
        this.visible = visible;
        this.colors = colors;
        this.shape = shape;
        this.actions = actions;
        this.showBadge = showBadge;
        this.showIcon = showIcon;
        this.count = count;
        this.showLabel = showLabel;
        this.content = content;
        this.onLongPress = onLongPress;
        this.isSticky = isSticky;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Casts to r_2 and Integer throw ClassCastException on other types, and the overload's
        // result is returned unchanged.
        return PasswordEntryCardKt.PasswordEntryCardOverload(this.entry, this.title, this.subtitle, this.icon, this.trailingIcon, this.onClick, this.isFavorite, this.isSelected, this.showDivider, this.enabled, this.compact, this.visible, this.colors, this.shape, this.actions, this.showBadge, this.showIcon, this.count, this.showLabel, this.content, this.onLongPress, this.isSticky, this.maxLines, this.minLines, this.width, this.height, (r_2) composer, (Integer) flags);
    }
}
