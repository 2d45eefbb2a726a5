/*
 * Captures nine values and passes them to
 * StorageTargetSelectorKt$SelectorContent$SourceOptions.selectSource whenever invoke is called,
 * returning that call's result. Only references are stored. If expandedState, selectedState or the
 * lists change between construction and invoke, the call sees the changed contents.
 */
package app.ui.components;

import I0.F_2;

import java.util.List;
import java.util.Set;

import l7.l_2;

public final class DeferredStateProvider implements l7.a_2 {
    public final StorageSource source;
    public final s0.a1_2 expandedState;
    public final boolean enabled;
    public final l_2 onSourceSelected;
    public final s0.a1_2 selectedState;
    public final List sources;
    public final F_2 controller;
    public final List targets;
    public final Set selectedIds;

    public DeferredStateProvider(StorageSource source, s0.a1_2 expandedState, boolean enabled, l_2 onSourceSelected,
            s0.a1_2 selectedState, List sources, F_2 controller, List targets, Set selectedIds) {
        this.source = source;
        this.expandedState = expandedState;
        this.enabled = enabled;
        this.onSourceSelected = onSourceSelected;
        this.selectedState = selectedState;
        this.sources = sources;
        this.controller = controller;
        this.targets = targets;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invoke() {
        // expandedState and selectedState share a type, as do sources and targets, so a swapped
        // pair here would compile unnoticed.
        return StorageTargetSelectorKt$SelectorContent$SourceOptions.selectSource(source, expandedState, enabled,
                onSourceSelected, selectedState, sources, controller, targets, selectedIds);
    }
}
