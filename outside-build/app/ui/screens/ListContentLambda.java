/*
 * Stores a list of items, a ListState, a StorageType, two Function0 callbacks, two maps and a
 * footer slot. When called with a column scope, it renders the list content through
 * MdbxManagerScreenKt.renderListContent.
 */
package app.ui.screens;

import N.ColumnScope;

import W6.ListState;

import java.util.List;
import java.util.Map;

import l7.Function0;
import l7.Function1;

public final class ListContentLambda implements Function1 {
    public final List items;

    public final ListState state;

    public final StorageType sortOrder;

    public final Function0 onSelect;

    public final Function0 onDelete;

    public final Map labels;

    public final Map icons;

    public final Function1 footer;

    public ListContentLambda(List items, ListState state, StorageType sortOrder, Function0 onSelect,
            Function0 onDelete, Map labels, Map icons, Function1 footer) {
        this.items = items;
        this.state = state;
        this.sortOrder = sortOrder;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.labels = labels;
        this.icons = icons;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object scope) {
        // The single argument is cast to ColumnScope, so invoking with another type throws
        // ClassCastException. The maps and list are passed by reference, not copied.
        return MdbxManagerScreenKt.renderListContent(this.items, this.state, this.sortOrder, this.onSelect, this.onDelete, this.labels, this.icons, this.footer, (ColumnScope) scope);
    }
}
