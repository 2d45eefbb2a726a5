/*
 * Captures sixty-six values at construction and, on each two-argument invoke, forwards all of them
 * in declaration order, followed by the arguments cast to r_2 and Integer, to
 * ListItemKt.renderListItem, returning its result unchanged. Only the constructor writes the
 * fields and only invoke reads them, so the object does nothing but carry these values until the
 * call. Most boolean fields are declared directly before an l_2 field, and the forwarding call
 * keeps each such pair side by side.
 */
package app.ui;

import C.c_2;

import app.vault2.CategoryFilter;

import java.util.List;
import java.util.Map;
import java.util.Set;

import l7.l_2;
import l7.p_2;

import s0.r_2;

import raltatix.ru.monica.data.QuickFilterKind;

import w7.M_2;

/**
 * Lambda that passes its captured state on to the list item renderer.
 */
public final class ContentLambda4 implements p_2 {
    /**
     * A raw List; this class never looks at its elements, so their type is not checked here.
     */
    public final List rows;

    public final boolean expanded;

    public final l_2 titleState;

    public final boolean checked;

    public final l_2 subtitleState;

    public final boolean enabled;

    /**
     * A primitive float stored once; the value current at construction is forwarded on every
     * invoke.
     */
    public final float alpha;

    public final List actions;

    /**
     * One of five raw Map fields, with lookup, cacheMap, indexMap and counts; this class keeps
     * only the references and never reads their entries.
     */
    public final Map extras;

    public final boolean visible;

    public final l_2 leadingState;

    public final boolean focused;

    public final l_2 trailingState;

    public final boolean pressed;

    public final l_2 hoverState;

    public final boolean dragging;

    public final l_2 dropState;

    public final boolean scrolling;

    public final l_2 scrollState;

    public final boolean selecting;

    public final l_2 selectState;

    public final boolean animating;

    public final l_2 animState;

    public final boolean loading;

    public final l_2 loadState;

    public final boolean error;

    public final l_2 errorState;

    public final boolean empty;

    public final l_2 emptyState;

    /**
     * In the run of boolean and l_2 pairs from expanded to here, a boolean and an l_2 cannot trade
     * places without a compile error, but two l_2 fields or two boolean fields can.
     */
    public final boolean flag;

    public final l_2 flagState;

    public final Set keys;

    public final List items;

    public final l_2 itemState;

    public final l_2 sizeState;

    public final CategoryFilter layout;

    public final List sections;

    public final List footers;

    public final l_2 headerState;

    public final l_2 footerState;

    public final Map lookup;

    /**
     * primaryColors and secondaryColors share the type QuickFilterKind, so exchanging them in the
     * constructor call or in invoke would compile and silently swap the two.
     */
    public final QuickFilterKind primaryColors;

    public final QuickFilterKind secondaryColors;

    /**
     * A primitive long fixed at construction; invoke forwards this same stored value each time.
     */
    public final long timestamp;

    public final c_2 shape;

    public final Map cacheMap;

    public final Map indexMap;

    /**
     * An int, separate from the counts Map declared next; both are forwarded in this order among
     * the Map fields.
     */
    public final int count;

    public final Map counts;

    public final List ordering;

    public final l_2 onSortChange;

    public final l_2 onFilterChange;

    public final l_2 onGroupChange;

    public final l_2 onSelectAll;

    public final l_2 onClearAll;

    public final M_2 scope;

    public final l_2 onScrollEnd;

    public final boolean isCompact;

    public final int columnCount;

    public final int rowHeight;

    public final int spacing;

    /**
     * The paddings, columnCount, rowHeight, spacing and maxLines are all int, so their relative
     * order in invoke is the only thing tying each to its parameter.
     */
    public final int paddingStart;

    public final int paddingEnd;

    public final int paddingTop;

    public final int paddingBottom;

    public final int maxLines;

    /**
     * Takes the values in field declaration order and stores them without checks; nulls, negative
     * sizes and zero paddings are all kept.
     */
    public ContentLambda4(List rows, boolean expanded, l_2 titleState, 
            boolean checked, l_2 subtitleState, boolean enabled, float alpha, 
            List actions, Map extras, boolean visible, l_2 leadingState, 
            boolean focused, l_2 trailingState, boolean pressed, l_2 hoverState, 
            boolean dragging, l_2 dropState, boolean scrolling, l_2 scrollState, 
            boolean selecting, l_2 selectState, boolean animating, l_2 animState, 
            boolean loading, l_2 loadState, boolean error, l_2 errorState, 
            boolean empty, l_2 emptyState, boolean flag, l_2 flagState, 
            Set keys, List items, l_2 itemState, l_2 sizeState, 
            CategoryFilter layout, List sections, List footers, 
            l_2 headerState, l_2 footerState, Map lookup, 
            QuickFilterKind primaryColors, QuickFilterKind secondaryColors, long timestamp, 
            c_2 shape, Map cacheMap, Map indexMap, int count, 
            Map counts, List ordering, l_2 onSortChange, 
            l_2 onFilterChange, l_2 onGroupChange, l_2 onSelectAll, 
            l_2 onClearAll, M_2 scope, l_2 onScrollEnd, 
            boolean isCompact, int columnCount, int rowHeight, 
            int spacing, int paddingStart, int paddingEnd, 
            int paddingTop, int paddingBottom, int maxLines) {
        this.rows = rows;
        this.expanded = expanded;
        this.titleState = titleState;
        this.checked = checked;
        this.subtitleState = subtitleState;
        this.enabled = enabled;
        this.alpha = alpha;
        this.actions = actions;
        this.extras = extras;
        this.visible = visible;
        this.leadingState = leadingState;
        this.focused = focused;
        this.trailingState = trailingState;
        this.pressed = pressed;
        this.hoverState = hoverState;
        this.dragging = dragging;
        this.dropState = dropState;
        this.scrolling = scrolling;
        this.scrollState = scrollState;
        this.selecting = selecting;
        this.selectState = selectState;
        this.animating = animating;
        this.animState = animState;
        this.loading = loading;
        this.loadState = loadState;
        this.error = error;
        this.errorState = errorState;
        this.empty = empty;
        this.emptyState = emptyState;
        this.flag = flag;
        this.flagState = flagState;
        this.keys = keys;
        this.items = items;
        this.itemState = itemState;
        this.sizeState = sizeState;
        this.layout = layout;
        this.sections = sections;
        this.footers = footers;
        this.headerState = headerState;
        this.footerState = footerState;
        this.lookup = lookup;
        this.primaryColors = primaryColors;
        this.secondaryColors = secondaryColors;
        this.timestamp = timestamp;
        this.shape = shape;
        this.cacheMap = cacheMap;
        this.indexMap = indexMap;
        this.count = count;
        this.counts = counts;
        this.ordering = ordering;
        this.onSortChange = onSortChange;
        this.onFilterChange = onFilterChange;
        this.onGroupChange = onGroupChange;
        this.onSelectAll = onSelectAll;
        this.onClearAll = onClearAll;
        this.scope = scope;
        this.onScrollEnd = onScrollEnd;
        this.isCompact = isCompact;
        this.columnCount = columnCount;
        this.rowHeight = rowHeight;
        this.spacing = spacing;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.maxLines = maxLines;
    }

    /**
     * var1 is cast to r_2 and var2 to Integer before the call; a value of another type throws
     * ClassCastException and renderListItem is never entered, while null passes both casts.
     */
    @Override
    public final Object invoke(Object var1, Object var2) {
        return ListItemKt.renderListItem(this.rows, this.expanded, this.titleState, this.checked, this.subtitleState, this.enabled, this.alpha, this.actions, this.extras, this.visible, this.leadingState, this.focused, this.trailingState, this.pressed, this.hoverState, this.dragging, this.dropState, this.scrolling, this.scrollState, this.selecting, this.selectState, this.animating, this.animState, this.loading, this.loadState, this.error, this.errorState, this.empty, this.emptyState, this.flag, this.flagState, this.keys, this.items, this.itemState, this.sizeState, this.layout, this.sections, this.footers, this.headerState, this.footerState, this.lookup, this.primaryColors, this.secondaryColors, this.timestamp, this.shape, this.cacheMap, this.indexMap, this.count, this.counts, this.ordering, this.onSortChange, this.onFilterChange, this.onGroupChange, this.onSelectAll, this.onClearAll, this.scope, this.onScrollEnd, this.isCompact, this.columnCount, this.rowHeight, this.spacing, this.paddingStart, this.paddingEnd, this.paddingTop, this.paddingBottom, this.maxLines, (r_2)var1, (Integer)var2);
    }
}
