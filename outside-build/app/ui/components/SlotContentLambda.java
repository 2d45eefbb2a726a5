package app.ui.components;

import app.vault2.CategoryFilter;
import S0.g_2;

import java.util.List;

import l7.l_2;
import l7.p_2;
import l7.q_2;

/**
 * This is the restart callback for UnifiedCategoryFilterChipMenuPublic. The closely matching
 * SlotContentLambdaAlt calls UnifiedCategoryFilterChipMenu instead, so keep the two apart when
 * editing. Its four List fields and several l_2 callbacks share types, so an argument swapped in
 * invoke would still compile.
 */
public final class SlotContentLambda implements p_2 {
    public final boolean expanded;
    public final l7.a_2 onDismissRequest;
    public final CategoryFilter selectedFilter;
    public final l_2 onFilterSelected;
    public final boolean showGroups;
    public final boolean showSources;
    public final l7.a_2 onManageClick;
    public final g_2 offset;
    public final List categories;
    public final List groups;
    public final List sources;
    public final List labels;
    public final l_2 onCategoryClick;
    public final l_2 onGroupClick;
    public final l_2 onSourceClick;
    public final boolean showLabels;
    public final l_2 onLabelClick;
    public final q_2 groupItemContent;
    public final q_2 sourceItemContent;
    public final int changed;
    public final int changedExtra;
    public final int defaults;

    public SlotContentLambda(boolean expanded, l7.a_2 onDismissRequest, CategoryFilter selectedFilter,
            l_2 onFilterSelected, boolean showGroups, boolean showSources, l7.a_2 onManageClick, g_2 offset,
            List categories, List groups, List sources, List labels, l_2 onCategoryClick, l_2 onGroupClick,
            l_2 onSourceClick, boolean showLabels, l_2 onLabelClick, q_2 groupItemContent, q_2 sourceItemContent,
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
        // The bit sets are passed back as captured, so a re-run sees the same changed,
        // changedExtra and defaults as the first call.
        return UnifiedCategoryFilterChipMenuKt.UnifiedCategoryFilterChipMenuPublic(expanded, onDismissRequest,
                selectedFilter, onFilterSelected, showGroups, showSources, onManageClick, offset, categories, groups,
                sources, labels, onCategoryClick, onGroupClick, onSourceClick, showLabels, onLabelClick,
                groupItemContent, sourceItemContent, changed, changedExtra, defaults, (s0.r_2) composer,
                (Integer) changedFlags);
    }
}
