/*
 * Stores sixteen values for one form field: booleans for visibility, editability, secure entry and
 * required state, a level and a label, two Function1 slots, six Function0 callbacks, and minimum
 * and maximum line counts. Each invoke forwards them to TimelineScreenKt.renderFormField with the
 * composer and change mask. SettingsLambda has the same parameter shape but calls
 * renderOptionField, so the two cannot be swapped without changing what gets rendered.
 */
package app.ui.screens;

import l7.Function0;
import l7.Function1;
import l7.Function2;

import s0.Composer;

public final class FormLambda implements Function2 {
    public final boolean visible;

    public final int level;

    public final boolean editable;

    public final String label;

    public final Function1 leading;

    public final boolean secure;

    public final Function1 trailing;

    public final Function0 onChange;

    public final Function0 onFocus;

    public final Function0 onSubmit;

    public final Function0 onClear;

    public final boolean required;

    public final Function0 placeholder;

    public final Function0 helper;

    public final int minLines;

    public final int maxLines;

    /**
     * Any minLines and maxLines values are accepted here without checks, and the constructor does
     * not check the null-ness of the callbacks.
     */
    public FormLambda(boolean visible, int level, boolean editable, String label, Function1 leading,
            boolean secure, Function1 trailing, Function0 onChange, Function0 onFocus,
            Function0 onSubmit, Function0 onClear, boolean required, Function0 placeholder,
            Function0 helper, int minLines, int maxLines) {
        this.visible = visible;
        this.level = level;
        this.editable = editable;
        this.label = label;
        this.leading = leading;
        this.secure = secure;
        this.trailing = trailing;
        this.onChange = onChange;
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
        // The order is visible, level, editable, label, leading, secure, trailing, then the four
        // callbacks, required, placeholder, helper and the line counts. It must match
        // renderFormField's parameters one for one.
        return TimelineScreenKt.renderFormField(this.visible, this.level, this.editable, this.label, this.leading, this.secure, this.trailing, this.onChange, this.onFocus, this.onSubmit, this.onClear, this.required, this.placeholder, this.helper, this.minLines, this.maxLines, (Composer) composer, ((Integer) changed).intValue());
    }
}
