/*
 * Stores list, callback, category, query and layout values given at construction. Each
 * two-argument invoke passes all of them, followed by its own two arguments, to
 * CategoryListKt.CategoryList and returns that call's result. The constructor only assigns
 * references, with no validation or copying. The object has no mutable state, so one instance can
 * be invoked any number of times and each call sees the same captured values.
 */
package app.ui;

import java.util.List;

import functions.Callback;
import functions.Function0;
import functions.Function2;

import raltatix.ru.monica.data.Category;

import runtime.Composer;

public final class CategoryListLambda implements Function2 {
    /**
     * The three lists are stored by reference, so changes the caller makes to them after
     * construction are visible to the next invoke.
     */
    public final List items;
    public final List tags;
    public final List folders;
    public final Callback onSearch;
    public final Callback onClear;
    /**
     * isLoading is a plain boolean fixed at construction, so a new instance is needed to pass a
     * different loading value.
     */
    public final boolean isLoading;
    public final Callback onSortChange;
    public final Function0 onBack;
    public final Function0 onAdd;
    /**
     * header and footer are Function2 values, the same two-argument shape this class implements,
     * so either could be another wrapper of this kind.
     */
    public final Function2 header;
    public final Function2 footer;
    public final Callback onItemClick;
    public final Callback onItemLongClick;
    public final Category selectedCategory;
    public final Callback onCategorySelect;
    public final Category defaultCategory;
    public final Callback onDefaultChange;
    public final String query;
    public final Callback onQueryChange;
    public final int columns;
    public final int spacing;

    /**
     * Parameter order matches field order and the argument order in invoke. Several parameters
     * share the Callback or Function0 type, so swapping two of them still compiles but sends each
     * callback to the wrong place.
     */
    public CategoryListLambda(
            List items,
            List tags,
            List folders,
            Callback onSearch,
            Callback onClear,
            boolean isLoading,
            Callback onSortChange,
            Function0 onBack,
            Function0 onAdd,
            Function2 header,
            Function2 footer,
            Callback onItemClick,
            Callback onItemLongClick,
            Category selectedCategory,
            Callback onCategorySelect,
            Category defaultCategory,
            Callback onDefaultChange,
            String query,
            Callback onQueryChange,
            int columns,
            int spacing) {
        this.items = items;
        this.tags = tags;
        this.folders = folders;
        this.onSearch = onSearch;
        this.onClear = onClear;
        this.isLoading = isLoading;
        this.onSortChange = onSortChange;
        this.onBack = onBack;
        this.onAdd = onAdd;
        this.header = header;
        this.footer = footer;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.selectedCategory = selectedCategory;
        this.onCategorySelect = onCategorySelect;
        this.defaultCategory = defaultCategory;
        this.onDefaultChange = onDefaultChange;
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.columns = columns;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 is cast to Composer and p1 to Integer before the call, so an argument of another type
        // throws ClassCastException here. A null passes both casts unchanged.
        return CategoryListKt.CategoryList(
                this.items,
                this.tags,
                this.folders,
                this.onSearch,
                this.onClear,
                this.isLoading,
                this.onSortChange,
                this.onBack,
                this.onAdd,
                this.header,
                this.footer,
                this.onItemClick,
                this.onItemLongClick,
                this.selectedCategory,
                this.onCategorySelect,
                this.defaultCategory,
                this.onDefaultChange,
                this.query,
                this.onQueryChange,
                this.columns,
                this.spacing,
                (Composer) p0,
                (Integer) p1);
    }
}
