/*
 * Stores the arguments for one colour-scheme option entry: a ColorScheme, a label, three long
 * values, a ColorSet, an enabled flag, an action callback and two ints. Each invoke forwards them
 * to ColorSchemeSelectionScreenKt.ColorSchemeOptionEntry with the composer and change mask.
 */
package app.ui.screens;

import l7.Function0;
import l7.Function2;

import n0.ColorSet;

import s0.Composer;

import raltatix.ru.monica.data.ColorScheme;

public final class EntryScreenLambda implements Function2 {
    public final ColorScheme source;

    public final String label;

    /**
     * This field and the next two are primitive longs, unlike the boxed Long fields in the other
     * lambdas here, so they can never be null.
     */
    public final long createdAt;

    public final long updatedAt;

    public final long sortKey;

    public final ColorSet colors;

    public final boolean enabled;

    public final Function0 onAction;

    public final int first;

    public final int second;

    public EntryScreenLambda(ColorScheme source, String label, long createdAt, long updatedAt,
            long sortKey, ColorSet colors, boolean enabled, Function0 onAction,
            int first, int second) {
        this.source = source;
        this.label = label;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.sortKey = sortKey;
        this.colors = colors;
        this.enabled = enabled;
        this.onAction = onAction;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed must be a non-null Integer, because the cast and unboxing would otherwise throw.
        return ColorSchemeSelectionScreenKt.ColorSchemeOptionEntry(this.source, this.label, this.createdAt, this.updatedAt, this.sortKey, this.colors, this.enabled, this.onAction, this.first, this.second, (Composer) composer, ((Integer) changed).intValue());
    }
}
