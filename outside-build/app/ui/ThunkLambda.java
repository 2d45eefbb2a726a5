/*
 * Captures two booleans, two callbacks, a SecureItemType and a hint flag, and on each no-argument
 * invoke calls FlagsScreenKt.ThunkScreen with them, returning its result. Unlike the two-argument
 * wrappers, it passes no Composer or Integer.
 */
package app.ui;

import functions.Callback;
import functions.Function0;

import raltatix.ru.monica.data.SecureItemType;

public final class ThunkLambda implements Function0 {
    public final boolean isLocked;
    public final boolean isEnabled;
    public final Callback onSelect;
    public final SecureItemType selection;
    public final Callback onChange;
    public final boolean showHint;

    public ThunkLambda(
            boolean isLocked,
            boolean isEnabled,
            Callback onSelect,
            SecureItemType selection,
            Callback onChange,
            boolean showHint) {
        this.isLocked = isLocked;
        this.isEnabled = isEnabled;
        this.onSelect = onSelect;
        this.selection = selection;
        this.onChange = onChange;
        this.showHint = showHint;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached, so each invoke repeats this call with the same captured values.
        return FlagsScreenKt.ThunkScreen(
                this.isLocked,
                this.isEnabled,
                this.onSelect,
                this.selection,
                this.onChange,
                this.showHint);
    }
}
