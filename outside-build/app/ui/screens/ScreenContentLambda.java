/*
 * Packages two strings, three flags, a state object, four callbacks and a count so the password
 * dialog entry can be handed around as a two-argument function. When called with a composer and a
 * change mask, invoke forwards every captured field, followed by those two arguments, to
 * ImportDialogsKt.kdbxImportPasswordDialogEntry.
 */
package app.ui.screens;

import l7.Function0;
import l7.Function2;
import l7.l_2;

import s0.Composer;

public final class ScreenContentLambda implements Function2 {
    public final String title;
    public final boolean enabled;
    public final String subtitle;
    public final boolean selected;
    public final boolean expanded;
    public final l_2 state;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final int count;

    public ScreenContentLambda(String title, boolean enabled, String subtitle, boolean selected, boolean expanded, l_2 state, Function0 onClick, Function0 onLongClick, Function0 onDismiss, Function0 onConfirm, int count) {
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.selected = selected;
        this.expanded = expanded;
        this.state = state;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.count = count;
    }

    /**
     * The casts throw ClassCastException unless the caller passes a Composer and an Integer. The
     * mask is forwarded boxed, not converted with intValue.
     */
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        return ImportDialogsKt.kdbxImportPasswordDialogEntry(this.title, this.enabled, this.subtitle, this.selected, this.expanded, this.state, this.onClick, this.onLongClick, this.onDismiss, this.onConfirm, this.count, (Composer) $composer, (Integer) $changed);
    }
}
