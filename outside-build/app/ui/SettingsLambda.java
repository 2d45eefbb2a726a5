/*
 * Holds flags, an alpha value, view models, a CryptoManager, callbacks, nullable Long bounds and
 * two strings for SettingsScreenKt.SettingsScreen. Each two-argument invoke passes them all in
 * declaration order, then p0 cast to Composer and p1 cast to Integer. Nothing is validated or
 * copied at construction, and the fields never change afterwards.
 */
package app.ui;

import app.vault2.NoteViewModel;
import app.vault2.PasswordViewModel;
import app.vault2.SettingsViewModel;

import crypto2.CryptoManager;

import functions.Callback;
import functions.Function0;
import functions.Function2;

import runtime.Composer;

public final class SettingsLambda implements Function2 {
    public final boolean enabled;
    /**
     * alpha is a float forwarded without clamping, so values outside 0 to 1 reach SettingsScreen
     * as given.
     */
    public final float alpha;
    /**
     * colors, shape, modifier and state hold a NoteViewModel, SettingsViewModel, CryptoManager and
     * PasswordViewModel. Go by those types rather than the names.
     */
    public final NoteViewModel colors;
    public final SettingsViewModel shape;
    public final CryptoManager modifier;
    public final PasswordViewModel state;
    public final Callback onValueChange;
    /**
     * content is a Function2, the same two-argument interface as this class.
     */
    public final Function2 content;
    public final Callback onClick;
    public final boolean checked;
    /**
     * timestamp, min, max, step and limit are boxed Long, so any of them may be null. Nothing
     * checks that min is at most max or that step is positive.
     */
    public final Long timestamp;
    public final Function0 onPress;
    public final Long min;
    public final Long max;
    public final String label;
    public final Long step;
    public final Long limit;
    /**
     * label and hint are stored without null or empty checks.
     */
    public final String hint;
    public final boolean active;
    public final Function0 onFocus;
    /**
     * paddingStart, paddingEnd and maxLines are unchecked ints, so zero or negative values pass
     * through.
     */
    public final int paddingStart;
    public final int paddingEnd;
    public final int maxLines;

    /**
     * Each parameter is assigned to its matching field in order, and invoke reads them back in
     * that same order.
     */
    public SettingsLambda(
            boolean enabled,
            float alpha,
            NoteViewModel colors,
            SettingsViewModel shape,
            CryptoManager modifier,
            PasswordViewModel state,
            Callback onValueChange,
            Function2 content,
            Callback onClick,
            boolean checked,
            Long timestamp,
            Function0 onPress,
            Long min,
            Long max,
            String label,
            Long step,
            Long limit,
            String hint,
            boolean active,
            Function0 onFocus,
            int paddingStart,
            int paddingEnd,
            int maxLines) {
        this.enabled = enabled;
        this.alpha = alpha;
        this.colors = colors;
        this.shape = shape;
        this.modifier = modifier;
        this.state = state;
        this.onValueChange = onValueChange;
        this.content = content;
        this.onClick = onClick;
        this.checked = checked;
        this.timestamp = timestamp;
        this.onPress = onPress;
        this.min = min;
        this.max = max;
        this.label = label;
        this.step = step;
        this.limit = limit;
        this.hint = hint;
        this.active = active;
        this.onFocus = onFocus;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A p0 that is not a Composer, or a non-null p1 that is not an Integer, throws
        // ClassCastException here.
        return SettingsScreenKt.SettingsScreen(
                this.enabled,
                this.alpha,
                this.colors,
                this.shape,
                this.modifier,
                this.state,
                this.onValueChange,
                this.content,
                this.onClick,
                this.checked,
                this.timestamp,
                this.onPress,
                this.min,
                this.max,
                this.label,
                this.step,
                this.limit,
                this.hint,
                this.active,
                this.onFocus,
                this.paddingStart,
                this.paddingEnd,
                this.maxLines,
                (Composer) p0,
                (Integer) p1);
    }
}
