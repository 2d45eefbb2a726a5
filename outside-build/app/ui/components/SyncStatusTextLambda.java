/*
 * Stores the thirteen arguments of one createCategoryDialogWrapper call. On invoke it passes them
 * back to CreateCategoryDialog.createCategoryDialogWrapper in the same order, followed by the
 * Composer and Integer given to invoke.
 */
package app.ui.components;

import java.util.List;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import runtime.Composer;

// Recomposition callback that re-invokes the category dialog with the captured arguments.
public final class SyncStatusTextLambda implements Function2 {
    public final String name;
    public final Function1 onNameChange;
    public final List labels;
    public final List colors;
    public final boolean enabled;
    public final int count;
    public final boolean checked;
    public final String hint;
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * changed and defaultFlags are stored and replayed exactly as given. invoke does not combine
     * them with the arguments it receives.
     */
    public final int changed;
    public final int defaultFlags;

    public SyncStatusTextLambda(String name, Function1 onNameChange, List labels, List colors, boolean enabled, int count,
            boolean checked, String hint, Function1 onSelect, Function0 onConfirm, Function0 onDismiss, int changed,
            int defaultFlags) {
        this.name = name;
        this.onNameChange = onNameChange;
        this.labels = labels;
        this.colors = colors;
        this.enabled = enabled;
        this.count = count;
        this.checked = checked;
        this.hint = hint;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting obj to Composer and obj2 to Integer throws ClassCastException if the caller
        // passes other types. The labels and colors lists are stored as references, not copies, so
        // later changes to those lists are seen on replay.
        return CreateCategoryDialog.createCategoryDialogWrapper(name, onNameChange, labels, colors, enabled, count,
                checked, hint, onSelect, onConfirm, onDismiss, changed, defaultFlags, (Composer) obj, (Integer) obj2);
    }
}
