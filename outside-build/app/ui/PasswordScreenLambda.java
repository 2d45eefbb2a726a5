/*
 * Captures fifty-seven values and, on each two-argument invoke, forwards them in declaration
 * order, followed by the arguments cast to r_2 and Integer, to PasswordListKt.renderPasswordList,
 * returning its result unchanged. Only the constructor writes the fields and only invoke reads
 * them, so the same instance always passes the same values. Most flags are declared just before an
 * l_2 callback, and the call keeps those pairs adjacent.
 */
package app.ui;

import N.Y_2;

import app.vault2.CategoryFilter;

import java.util.List;

import l7.l_2;
import l7.p_2;

import L0.m_2;

import s0.r_2;

import raltatix.ru.monica.data.AppSettings;
import raltatix.ru.monica.data.CardStyle;

/**
 * Composable lambda that passes its captured arguments on to the password list.
 */
public final class PasswordScreenLambda implements p_2 {
    public final Y_2 scope;
    public final m_2 state;
    /**
     * showHeader, showSearch and showFilter are adjacent booleans, so exchanging any two in the
     * constructor call or in invoke compiles and silently swaps their meaning.
     */
    public final boolean showHeader;
    public final boolean showSearch;
    public final boolean showFilter;
    public final AppSettings itemsSource;
    public final List itemList;
    public final PasswordListAggregateUiState sortOrder;
    public final boolean hasSelection;
    public final l_2 onSelect;
    public final boolean isEditable;
    public final l_2 onEdit;
    public final boolean isDeletable;
    public final l_2 onDelete;
    public final boolean isSearchable;
    public final l_2 onSearch;
    public final boolean showDetails;
    public final l_2 onDetails;
    public final boolean showMenu;
    public final l_2 onMenu;
    public final boolean showSort;
    public final l_2 onSort;
    public final boolean showGroup;
    public final l_2 onGroup;
    public final boolean showTags;
    public final l_2 onTags;
    public final boolean showCount;
    public final l_2 onCount;
    public final boolean showFolder;
    public final l_2 onFolder;
    public final boolean showLabels;
    public final l_2 onLabels;
    /**
     * isRefreshing and isPinned are two flags in a row with no callback between them, as are
     * isArchived and isFavorite below, so the flag-then-callback pattern does not hold here. Count
     * positions rather than relying on it when editing.
     */
    public final boolean isRefreshing;
    public final boolean isPinned;
    public final l_2 onPin;
    public final boolean isArchived;
    public final boolean isFavorite;
    public final l_2 onFavorite;
    public final boolean isSelectable;
    public final l_2 onSelectAll;
    /**
     * groups and tags are raw List, as is itemList above; this class forwards only the references
     * and never reads their elements.
     */
    public final List groups;
    public final List tags;
    /**
     * cardStyle and categoryFilter have distinct types, so unlike the boolean flags they cannot be
     * misordered without a compile error.
     */
    public final CardStyle cardStyle;
    public final CategoryFilter categoryFilter;
    public final l_2 onFilter;
    public final boolean showEmptyState;
    public final boolean isSelecting;
    /**
     * Stored as given; a null query is forwarded as null, since nothing here checks it.
     */
    public final String query;
    public final PasswordListEmptyStateMessage navigator;
    public final l_2 onEmptyAction;
    /**
     * columns, rowHeight, spacing and the four paddings are seven consecutive ints, forwarded last
     * before the call-time arguments, so their order alone ties each to its parameter.
     */
    public final int columns;
    public final int rowHeight;
    public final int spacing;
    public final int paddingStart;
    public final int paddingEnd;
    public final int paddingTop;
    public final int paddingBottom;

    /**
     * Parameters follow the field order exactly and each is assigned once, with no checks or
     * defaults.
     */
    public PasswordScreenLambda(Y_2 scope, m_2 state, boolean showHeader, 
            boolean showSearch, boolean showFilter, AppSettings itemsSource, List itemList, 
            PasswordListAggregateUiState sortOrder, boolean hasSelection, l_2 onSelect, 
            boolean isEditable, l_2 onEdit, boolean isDeletable, l_2 onDelete, 
            boolean isSearchable, l_2 onSearch, boolean showDetails, l_2 onDetails, 
            boolean showMenu, l_2 onMenu, boolean showSort, l_2 onSort, 
            boolean showGroup, l_2 onGroup, boolean showTags, l_2 onTags, 
            boolean showCount, l_2 onCount, boolean showFolder, l_2 onFolder, 
            boolean showLabels, l_2 onLabels, boolean isRefreshing, boolean isPinned, 
            l_2 onPin, boolean isArchived, boolean isFavorite, l_2 onFavorite, 
            boolean isSelectable, l_2 onSelectAll, List groups, List tags, 
            CardStyle cardStyle, CategoryFilter categoryFilter, l_2 onFilter, 
            boolean showEmptyState, boolean isSelecting, String query, 
            PasswordListEmptyStateMessage navigator, l_2 onEmptyAction, int columns, 
            int rowHeight, int spacing, int paddingStart, int paddingEnd, 
            int paddingTop, int paddingBottom) {
        this.scope = scope;
        this.state = state;
        this.showHeader = showHeader;
        this.showSearch = showSearch;
        this.showFilter = showFilter;
        this.itemsSource = itemsSource;
        this.itemList = itemList;
        this.sortOrder = sortOrder;
        this.hasSelection = hasSelection;
        this.onSelect = onSelect;
        this.isEditable = isEditable;
        this.onEdit = onEdit;
        this.isDeletable = isDeletable;
        this.onDelete = onDelete;
        this.isSearchable = isSearchable;
        this.onSearch = onSearch;
        this.showDetails = showDetails;
        this.onDetails = onDetails;
        this.showMenu = showMenu;
        this.onMenu = onMenu;
        this.showSort = showSort;
        this.onSort = onSort;
        this.showGroup = showGroup;
        this.onGroup = onGroup;
        this.showTags = showTags;
        this.onTags = onTags;
        this.showCount = showCount;
        this.onCount = onCount;
        this.showFolder = showFolder;
        this.onFolder = onFolder;
        this.showLabels = showLabels;
        this.onLabels = onLabels;
        this.isRefreshing = isRefreshing;
        this.isPinned = isPinned;
        this.onPin = onPin;
        this.isArchived = isArchived;
        this.isFavorite = isFavorite;
        this.onFavorite = onFavorite;
        this.isSelectable = isSelectable;
        this.onSelectAll = onSelectAll;
        this.groups = groups;
        this.tags = tags;
        this.cardStyle = cardStyle;
        this.categoryFilter = categoryFilter;
        this.onFilter = onFilter;
        this.showEmptyState = showEmptyState;
        this.isSelecting = isSelecting;
        this.query = query;
        this.navigator = navigator;
        this.onEmptyAction = onEmptyAction;
        this.columns = columns;
        this.rowHeight = rowHeight;
        this.spacing = spacing;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    /**
     * An argument of the wrong type makes its cast throw ClassCastException before
     * renderPasswordList is entered, while null passes both casts and is forwarded.
     */
    @Override
    public final Object invoke(Object var1, Object var2) {
        return PasswordListKt.renderPasswordList(this.scope, this.state, this.showHeader, this.showSearch, this.showFilter, this.itemsSource, this.itemList, this.sortOrder, this.hasSelection, this.onSelect, this.isEditable, this.onEdit, this.isDeletable, this.onDelete, this.isSearchable, this.onSearch, this.showDetails, this.onDetails, this.showMenu, this.onMenu, this.showSort, this.onSort, this.showGroup, this.onGroup, this.showTags, this.onTags, this.showCount, this.onCount, this.showFolder, this.onFolder, this.showLabels, this.onLabels, this.isRefreshing, this.isPinned, this.onPin, this.isArchived, this.isFavorite, this.onFavorite, this.isSelectable, this.onSelectAll, this.groups, this.tags, this.cardStyle, this.categoryFilter, this.onFilter, this.showEmptyState, this.isSelecting, this.query, this.navigator, this.onEmptyAction, this.columns, this.rowHeight, this.spacing, this.paddingStart, this.paddingEnd, this.paddingTop, this.paddingBottom, (r_2)var1, (Integer)var2);
    }
}
