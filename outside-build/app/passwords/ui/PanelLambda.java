/*
 * Stores nine values, including an AppSettings held in the field named onLongPress, and forwards
 * them with its two invoke arguments to PanelKt.Panel.
 */
package app.passwords.ui;

import F6.j_2;
import F6.k_2;

import L0.m_2;

import l7.a_2;
import l7.p_2;
import l7.q_2;

import s0.r_2;

import raltatix.ru.monica.data.AppSettings;

public final class PanelLambda implements p_2 {
    public final boolean isExpanded;
    public final a_2 leadingIcon;
    public final m_2 onToggle;
    public final AppSettings onLongPress;
    public final j_2 onClick;
    public final k_2 trailingIcon;
    public final q_2 shape;
    public final int count;
    public final int maxLines;

    /**
     * Each parameter lands in the field of the same name, and invoke reads them back in this
     * order, so any reordering here needs the same change there.
     */
    public PanelLambda(boolean isExpanded, a_2 leadingIcon, m_2 onToggle, AppSettings onLongPress, j_2 onClick, k_2 trailingIcon, q_2 shape, int count, int maxLines) {
        this.isExpanded = isExpanded;
        this.leadingIcon = leadingIcon;
        this.onToggle = onToggle;
        this.onLongPress = onLongPress;
        this.onClick = onClick;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.count = count;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // A composer that is not an r_2, or flags that are not an Integer, throws
        // ClassCastException before Panel runs.
        return PanelKt.Panel(this.isExpanded, this.leadingIcon, this.onToggle, this.onLongPress, this.onClick, this.trailingIcon, this.shape, this.count, this.maxLines, (r_2) composer, (Integer) flags);
    }
}
