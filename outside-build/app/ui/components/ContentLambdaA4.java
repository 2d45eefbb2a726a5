/*
 * Stores twelve arguments for EntryFormKt.renderEntryForm in final fields and passes them again,
 * in constructor order, whenever invoke runs. The composer, cast to r_2, and changed, cast to
 * Integer, are added at the end. invoke returns renderEntryForm's result.
 */
package app.ui.components;

import L0.m_2;

import l7.l_2;
import l7.p_2;
import l7.q_2;

import s0.r_2;

public final class ContentLambdaA4 implements p_2 {
    public final String title;
    public final String subtitle;
    public final l_2 onTitleChange;
    public final boolean isEnabled;
    public final l_2 onSubtitleChange;
    public final String hint;
    public final m_2 modifier;
    /**
     * leadingContent is a p_2 while trailingContent is a q_2, so the two cannot be swapped without
     * changing a type.
     */
    public final p_2 leadingContent;
    public final l_2 onDone;
    public final q_2 trailingContent;
    public final int flags;
    public final int flags1;

    public ContentLambdaA4(String title, String subtitle, l_2 onTitleChange, boolean isEnabled, l_2 onSubtitleChange,
            String hint, m_2 modifier, p_2 leadingContent, l_2 onDone, q_2 trailingContent, int flags, int flags1) {
        this.title = title;
        this.subtitle = subtitle;
        this.onTitleChange = onTitleChange;
        this.isEnabled = isEnabled;
        this.onSubtitleChange = onSubtitleChange;
        this.hint = hint;
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.onDone = onDone;
        this.trailingContent = trailingContent;
        this.flags = flags;
        this.flags1 = flags1;
    }

    /**
     * Wrong types for composer or changed make a cast throw ClassCastException before
     * renderEntryForm runs.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return EntryFormKt.renderEntryForm(this.title, this.subtitle, this.onTitleChange, this.isEnabled,
                this.onSubtitleChange, this.hint, this.modifier, this.leadingContent, this.onDone,
                this.trailingContent, this.flags, this.flags1, ((r_2)composer), ((Integer)changed));
    }
}
