/*
 * Stores the same 33 values as FormLambdaA, in the same order, and forwards them to FormKt.FormB
 * instead of FormA when its two-argument invoke runs. The fields are final and written only by the
 * constructor, so every invocation passes the same captured values along with the two invoke
 * arguments. No state is shared with the other form classes, and calls may come in any order.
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

public final class FormLambdaB implements p_2 {
    public final String title;
    public final List tags;
    public final boolean isFavorite;
    /**
     * AUTO, ALWAYS_EXPANDED or null, passed to FormB exactly as received.
     */
    public final ExpandMode expandMode;
    public final a_2 leadingIcon;
    public final l_2 onEdit;
    public final l_2 onDelete;
    public final l_2 onCopy;
    public final l_2 onShare;
    public final l_2 onMove;
    public final a_2 trailingIcon;
    public final l_2 onOpen;
    public final boolean showDivider;
    /**
     * The caller's Set itself, not a snapshot, so additions or removals made before invoke reach
     * FormB.
     */
    public final Set selectedIds;
    /**
     * Nullable boxed Long that this class forwards without unboxing.
     */
    public final Long timestamp;
    public final l_2 onSelect;
    public final l_2 onLongPress;
    public final l_2 onToggle;
    public final boolean enabled;
    public final IconDisplayMode colors;
    public final ListDisplayMode shape;
    public final List actions;
    public final boolean showBadge;
    public final boolean showIcon;
    public final int count;
    public final boolean showLabel;
    public final l_2 content;
    public final boolean isSticky;
    public final String subtitle;
    public final int maxLines;
    public final int minLines;
    public final int width;
    public final int height;

    /**
     * Field assignments follow parameter order, and invoke reads the fields back in that same
     * order. Ten l_2 parameters, five trailing or inner ints and a dozen booleans mean that a
     * swapped pair compiles without error; swapping width and height would hand FormB a transposed
     * size.
     */
    public FormLambdaB(String title, List tags, boolean isFavorite, ExpandMode expandMode, a_2 leadingIcon, l_2 onEdit, l_2 onDelete, l_2 onCopy, l_2 onShare, l_2 onMove, a_2 trailingIcon, l_2 onOpen, boolean showDivider, Set selectedIds, Long timestamp, l_2 onSelect, l_2 onLongPress, l_2 onToggle, boolean enabled, IconDisplayMode colors, ListDisplayMode shape, List actions, boolean showBadge, boolean showIcon, int count, boolean showLabel, l_2 content, boolean isSticky, String subtitle, int maxLines, int minLines, int width, int height) {
        this.title = title;
        this.tags = tags;
        this.isFavorite = isFavorite;
        this.expandMode = expandMode;
        this.leadingIcon = leadingIcon;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onCopy = onCopy;
        this.onShare = onShare;
        this.onMove = onMove;
        this.trailingIcon = trailingIcon;
        this.onOpen = onOpen;
        this.showDivider = showDivider;
        this.selectedIds = selectedIds;
        this.timestamp = timestamp;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onToggle = onToggle;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.actions = actions;
        this.showBadge = showBadge;
        this.showIcon = showIcon;
        this.count = count;
        this.showLabel = showLabel;
        this.content = content;
        this.isSticky = isSticky;
        this.subtitle = subtitle;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // A composer that is not an r_2, or flags that are not an Integer, throws
        // ClassCastException here; otherwise FormB's return value is passed straight back.
        return FormKt.FormB(this.title, this.tags, this.isFavorite, this.expandMode, this.leadingIcon, this.onEdit, this.onDelete, this.onCopy, this.onShare, this.onMove, this.trailingIcon, this.onOpen, this.showDivider, this.selectedIds, this.timestamp, this.onSelect, this.onLongPress, this.onToggle, this.enabled, this.colors, this.shape, this.actions, this.showBadge, this.showIcon, this.count, this.showLabel, this.content, this.isSticky, this.subtitle, this.maxLines, this.minLines, this.width, this.height, (r_2) composer, (Integer) flags);
    }
}
