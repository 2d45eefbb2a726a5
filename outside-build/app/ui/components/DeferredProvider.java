/*
 * Stores eight arguments and, on each no-argument invoke, calls
 * StorageTargetSelectorKt.selectTarget with them and returns its result. Construction runs
 * nothing, so the selection happens only when invoke is called, and again on every call.
 */
package app.ui.components;

import java.util.List;

import l7.l_2;

public final class DeferredProvider implements l7.a_2 {
    public final boolean selected;
    public final l_2 onSelectedChange;
    public final StorageTargetChip target;
    public final l_2 onTargetSelected;
    public final boolean enabled;
    public final boolean locked;
    public final List options;
    public final boolean compact;

    public DeferredProvider(boolean selected, l_2 onSelectedChange, StorageTargetChip target, l_2 onTargetSelected,
            boolean enabled, boolean locked, List options, boolean compact) {
        this.selected = selected;
        this.onSelectedChange = onSelectedChange;
        this.target = target;
        this.onTargetSelected = onTargetSelected;
        this.enabled = enabled;
        this.locked = locked;
        this.options = options;
        this.compact = compact;
    }

    @Override
    public final Object invoke() {
        // selected, enabled, locked and compact are all boolean, so their order must follow
        // selectTarget's parameters exactly.
        return StorageTargetSelectorKt.selectTarget(selected, onSelectedChange, target, onTargetSelected, enabled,
                locked, options, compact);
    }
}
