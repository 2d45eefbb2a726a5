/*
 * Stores sixteen values for one option row: visibility, a level, enabled and checked flags, a
 * label, two Function1 slots, six Function0 callbacks, a required flag, and minimum and maximum
 * line counts. Each invoke forwards them to TimelineScreenKt.renderOptionField with the composer
 * and change mask. Its constructor has the same shape as FormLambda's. The difference is the
 * render function it calls and that the fifth boolean is passed as checked rather than secure.
 */
package app.ui.screens;

import l7.Function0;
import l7.Function1;
import l7.Function2;

import s0.Composer;

public final class SettingsLambda implements Function2 {
    public final boolean visible;

    public final int level;

    public final boolean enabled;

    public final String label;

    public final Function1 leading;

    public final boolean checked;

    public final Function1 trailing;

    public final Function0 onToggle;

    public final Function0 onFocus;

    public final Function0 onSubmit;

    public final Function0 onClear;

    public final boolean required;

    public final Function0 placeholder;

    public final Function0 helper;

    public final int minLines;

    public final int maxLines;

    public SettingsLambda(boolean visible, int level, boolean enabled, String label,
            Function1 leading, boolean checked, Function1 trailing, Function0 onToggle,
            Function0 onFocus, Function0 onSubmit, Function0 onClear, boolean required,
            Function0 placeholder, Function0 helper, int minLines, int maxLines) {
        this.visible = visible;
        this.level = level;
        this.enabled = enabled;
        this.label = label;
        this.leading = leading;
        this.checked = checked;
        this.trailing = trailing;
        this.onToggle = onToggle;
        this.onFocus = onFocus;
        this.onSubmit = onSubmit;
        this.onClear = onClear;
        this.required = required;
        this.placeholder = placeholder;
        this.helper = helper;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The argument order must match renderOptionField exactly. changed must be a non-null
        // Integer or the cast throws.
        return TimelineScreenKt.renderOptionField(this.visible, this.level, this.enabled, this.label, this.leading, this.checked, this.trailing, this.onToggle, this.onFocus, this.onSubmit, this.onClear, this.required, this.placeholder, this.helper, this.minLines, this.maxLines, (Composer) composer, ((Integer) changed).intValue());
    }
}
