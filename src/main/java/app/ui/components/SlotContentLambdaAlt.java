/*
 * Holds a full argument set for UnifiedCategoryFilterChipMenu and calls the menu with those values
 * whenever invoke runs, then returns Unit.INSTANCE. Construction only stores the values. The menu
 * runs during invoke, with the composer taken from the first argument and the changed,
 * changedExtra and defaults captured at construction. Its fields, constructor and call follow the
 * same order as SlotContentLambda's, so a parameter added to the menu must be added in both
 * classes.
 */
package app.ui.components;

import app.vault2.CategoryFilter;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Rect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * This is the restart callback for UnifiedCategoryFilterChipMenu, as is SlotContentLambda, which
 * was written for its public name. Its List fields and Function1 callbacks share types, so a reordering in
 * invoke would compile but pass the wrong data.
 */
public final class SlotContentLambdaAlt implements Function2 {
    /**
     * The four booleans are copied values, fixed for the life of this instance.
     */
    public final boolean expanded;
    public final Function0 onDismissRequest;
    public final CategoryFilter selectedFilter;
    public final Function1 onFilterSelected;
    public final boolean showGroups;
    public final boolean showSources;
    public final Function0 onManageClick;
    public final Rect offset;
    /**
     * The lists are stored by reference, so changes a caller makes to them after construction
     * reach the menu on the next invoke.
     */
    public final List categories;
    public final List groups;
    public final List sources;
    public final List labels;
    /**
     * onCategoryClick, onGroupClick, onSourceClick and onLabelClick are all Function1; the call
     * must keep them in this order.
     */
    public final Function1 onCategoryClick;
    public final Function1 onGroupClick;
    public final Function1 onSourceClick;
    public final boolean showLabels;
    public final Function1 onLabelClick;
    public final Function3 groupItemContent;
    public final Function3 sourceItemContent;
    /**
     * These are passed to the menu after the Composer, although they are stored after the content
     * lambdas.
     */
    public final int changed;
    public final int changedExtra;
    public final int defaults;

    public SlotContentLambdaAlt(boolean expanded, Function0 onDismissRequest, CategoryFilter selectedFilter,
            Function1 onFilterSelected, boolean showGroups, boolean showSources, Function0 onManageClick, Rect offset,
            List categories, List groups, List sources, List labels, Function1 onCategoryClick, Function1 onGroupClick,
            Function1 onSourceClick, boolean showLabels, Function1 onLabelClick, Function3 groupItemContent, Function3 sourceItemContent,
            int changed, int changedExtra, int defaults) {
        this.expanded = expanded;
        this.onDismissRequest = onDismissRequest;
        this.selectedFilter = selectedFilter;
        this.onFilterSelected = onFilterSelected;
        this.showGroups = showGroups;
        this.showSources = showSources;
        this.onManageClick = onManageClick;
        this.offset = offset;
        this.categories = categories;
        this.groups = groups;
        this.sources = sources;
        this.labels = labels;
        this.onCategoryClick = onCategoryClick;
        this.onGroupClick = onGroupClick;
        this.onSourceClick = onSourceClick;
        this.showLabels = showLabels;
        this.onLabelClick = onLabelClick;
        this.groupItemContent = groupItemContent;
        this.sourceItemContent = sourceItemContent;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Casting the first argument to Composer throws ClassCastException for any other type.
        UnifiedCategoryFilterChipMenuKt.UnifiedCategoryFilterChipMenu(expanded, onDismissRequest,
                selectedFilter, onFilterSelected, showGroups, showSources, onManageClick, offset, categories, groups,
                sources, labels, onCategoryClick, onGroupClick, onSourceClick, showLabels, onLabelClick,
                groupItemContent, sourceItemContent, (Composer) composer, changed,
                changedExtra, defaults);
        // Unit.INSTANCE is returned whatever the menu call produces.
        return Unit.INSTANCE;
    }
}
