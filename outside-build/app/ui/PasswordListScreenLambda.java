/*
 * Captures the inputs for the password list screen, including list and sheet state, header
 * metrics, filter, selection and menu state, per-action enable flags with their callbacks,
 * grouping and sort options, sync and backup state, aggregate data and thirteen int values, and
 * forwards them to PasswordListScreenContent.render when the two-argument invoke runs. The
 * constructor stores each argument in a final field, and invoke reads them back in the same order
 * and appends the caller's Composer and Integer. No value is checked or derived here, so the call
 * is correct only while the field order matches render's parameter list.
 */
package app.ui;

import android.content.Context;

import app.passwords.ui.ExpandMode;
import app.passwords.ui.FilterState;
import app.passwords.ui.PasswordBatchDeleteGlobalProgressState;
import app.passwords.ui.PasswordListAggregateConfig;

import app.vault2.MiveraRepository;
import app.vault2.CategoryFilter;

import backup.BackupState;

import coroutines.CoroutineScope;

import display.Density;
import display.Strings;

import functions.Callback;
import functions.Function0;
import functions.Function2;

import java.util.List;
import java.util.Set;

import lists.ListState;

import pull.SheetState;

import runtime.Composer;

import selection.SelectionState;

import raltatix.ru.monica.data.AppSettings;
import raltatix.ru.monica.data.CardStyle;
import raltatix.ru.monica.data.PasswordEntry;

import theme.Theme;

/**
 * Implements Function2 so the caller supplies the two trailing arguments at invoke time while
 * everything else is fixed at construction.
 */
public final class PasswordListScreenLambda implements Function2 {
    /**
     * isLoading and isRefreshing are separate flags and both are forwarded; nothing here prevents
     * both from being true at once.
     */
    public final boolean isLoading;
    public final ListState listState;
    /**
     * A Function0 that render receives as is; this class never invokes it.
     */
    public final Function0 onScrollToTop;
    public final boolean isRefreshing;
    public final SheetState sheetState;
    /**
     * headerHeight and headerOffset are primitive floats, so they carry a number to render and
     * never null.
     */
    public final float headerHeight;
    public final float headerOffset;
    public final Theme theme;
    public final boolean isSearchActive;
    /**
     * entries and selectedEntries are distinct List fields, both stored by reference without
     * copying.
     */
    public final List entries;
    public final HeaderState headerState;
    public final FilterState filterState;
    public final Function0 onFilterClick;
    /**
     * The batch delete progress state and its dismiss Function0 travel together into render, in
     * that order.
     */
    public final PasswordBatchDeleteGlobalProgressState batchDeleteProgressState;
    public final Function0 onBatchDeleteDismiss;
    /**
     * actionList and menuState are stored as given and forwarded just before the category filter
     * and its change Callback.
     */
    public final ActionList actionList;
    public final MenuState menuState;
    public final CategoryFilter categoryFilter;
    public final Callback onCategoryFilterChange;
    /**
     * searchQuery is a String that may be null, since nothing here checks it.
     */
    public final boolean isSelectionMode;
    public final String searchQuery;
    /**
     * The five booleans from showUsername through groupByCategory are forwarded as primitives in
     * this order.
     */
    public final boolean showUsername;
    public final boolean showWebsite;
    public final boolean showNotes;
    public final boolean showIcons;
    public final boolean compactMode;
    public final boolean groupByCategory;
    /**
     * The aggregate UI state and the empty-state message are taken already built; this class does
     * not compute them.
     */
    public final PasswordListAggregateUiState aggregateUiState;
    public final PasswordListEmptyStateMessage emptyStateMessage;
    public final SelectionState selectionState;
    /**
     * appSettings is forwarded whole, alongside the separate display booleans above.
     */
    public final AppSettings appSettings;
    public final List selectedEntries;
    /**
     * From canEdit through onSelectAll the fields alternate a boolean flag with its Callback,
     * twelve pairs in all; render gets them in the same alternating order, so adding an action
     * means adding both halves in the field list, the constructor and the call together.
     */
    public final boolean canEdit;
    public final Callback onEdit;
    public final boolean canDelete;
    public final Callback onDelete;
    public final boolean canCopy;
    public final Callback onCopy;
    public final boolean canShare;
    public final Callback onShare;
    public final boolean canFavorite;
    public final Callback onFavorite;
    public final boolean canMove;
    public final Callback onMove;
    public final boolean canArchive;
    public final Callback onArchive;
    public final boolean canExport;
    public final Callback onExport;
    public final boolean canPin;
    public final Callback onPin;
    public final boolean canMerge;
    public final Callback onMerge;
    public final boolean canRestore;
    public final Callback onRestore;
    public final boolean canSelectAll;
    public final Callback onSelectAll;
    /**
     * The sort, group and display menus each have a visibility flag and a Callback; sort and group
     * also carry a second boolean (descending, collapsed) between the two.
     */
    public final boolean isSortMenuVisible;
    public final boolean isSortDescending;
    public final Callback onSortChange;
    public final boolean isGroupMenuVisible;
    public final boolean isGroupCollapsed;
    public final Callback onGroupChange;
    public final boolean isDisplayMenuVisible;
    public final Callback onDisplayChange;
    /**
     * categories, groups and sortOptions are Lists and expandedGroups a Set, all stored by
     * reference, so render sees their contents as they are at the moment of invoke, not at
     * construction.
     */
    public final List categories;
    public final List groups;
    /**
     * cardStyle sits between groups and sortOptions in the call, so reordering those fields would
     * shift it.
     */
    public final CardStyle cardStyle;
    public final List sortOptions;
    public final ExpandMode expandMode;
    public final Set expandedGroups;
    /**
     * selectedEntry is a single PasswordEntry that may be null; it is separate from the
     * selectedEntries list and the selectedIds set.
     */
    public final PasswordEntry selectedEntry;
    /**
     * onEntryClick, isEntryDialogVisible and onEntryLongClick keep a Callback, flag, Callback
     * order that the call repeats.
     */
    public final Callback onEntryClick;
    public final boolean isEntryDialogVisible;
    public final Callback onEntryLongClick;
    /**
     * selectedIds, pinnedIds and syncingIds are three independent Set fields; nothing here keeps
     * them consistent with each other or with entries.
     */
    public final Set selectedIds;
    public final Callback onSelectionChange;
    public final String highlightText;
    /**
     * highlightText and searchQuery are separate String fields, each forwarded in its own
     * position.
     */
    public final Callback onSearchQueryChange;
    public final Set pinnedIds;
    /**
     * The sync flag, its Callback and the repository are forwarded next to the backup state and
     * the backup Callback.
     */
    public final boolean isMiveraEnabled;
    public final Callback onMiveraSync;
    public final MiveraRepository miveraRepository;
    public final BackupState backupState;
    public final Callback onBackupAction;
    public final Set syncingIds;
    /**
     * coroutineScope and context are passed on for render; this class launches nothing itself.
     */
    public final CoroutineScope coroutineScope;
    public final Context context;
    /**
     * aggregateItems, aggregateConfig and onAggregateAction reach render together, right after
     * context.
     */
    public final List aggregateItems;
    public final PasswordListAggregateConfig aggregateConfig;
    public final Callback onAggregateAction;
    /**
     * Density and Strings come last among the object values, right before the int values.
     */
    public final Density density;
    public final Strings strings;
    /**
     * Thirteen int values, changed through changed12, which this class only forwards; they go
     * after strings and before the Composer and Integer.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    public final int changed5;
    public final int changed6;
    public final int changed7;
    public final int changed8;
    public final int changed9;
    public final int changed10;
    public final int changed11;
    public final int changed12;

    public PasswordListScreenLambda(boolean isLoading, ListState listState, Function0 onScrollToTop,
            boolean isRefreshing, SheetState sheetState, float headerHeight, float headerOffset, Theme theme,
            boolean isSearchActive, List entries, HeaderState headerState, FilterState filterState,
            Function0 onFilterClick, PasswordBatchDeleteGlobalProgressState batchDeleteProgressState,
            Function0 onBatchDeleteDismiss, ActionList actionList, MenuState menuState, CategoryFilter categoryFilter,
            Callback onCategoryFilterChange, boolean isSelectionMode, String searchQuery, boolean showUsername,
            boolean showWebsite, boolean showNotes, boolean showIcons, boolean compactMode, boolean groupByCategory,
            PasswordListAggregateUiState aggregateUiState, PasswordListEmptyStateMessage emptyStateMessage,
            SelectionState selectionState, AppSettings appSettings, List selectedEntries, boolean canEdit,
            Callback onEdit, boolean canDelete, Callback onDelete, boolean canCopy, Callback onCopy,
            boolean canShare, Callback onShare, boolean canFavorite, Callback onFavorite, boolean canMove,
            Callback onMove, boolean canArchive, Callback onArchive, boolean canExport, Callback onExport,
            boolean canPin, Callback onPin, boolean canMerge, Callback onMerge, boolean canRestore,
            Callback onRestore, boolean canSelectAll, Callback onSelectAll, boolean isSortMenuVisible,
            boolean isSortDescending, Callback onSortChange, boolean isGroupMenuVisible, boolean isGroupCollapsed,
            Callback onGroupChange, boolean isDisplayMenuVisible, Callback onDisplayChange, List categories,
            List groups, CardStyle cardStyle, List sortOptions, ExpandMode expandMode, Set expandedGroups,
            PasswordEntry selectedEntry, Callback onEntryClick, boolean isEntryDialogVisible,
            Callback onEntryLongClick, Set selectedIds, Callback onSelectionChange, String highlightText,
            Callback onSearchQueryChange, Set pinnedIds, boolean isMiveraEnabled, Callback onMiveraSync,
            MiveraRepository miveraRepository, BackupState backupState, Callback onBackupAction,
            Set syncingIds, CoroutineScope coroutineScope, Context context, List aggregateItems,
            PasswordListAggregateConfig aggregateConfig, Callback onAggregateAction, Density density,
            Strings strings, int changed, int changed1, int changed2, int changed3, int changed4, int changed5,
            int changed6, int changed7, int changed8, int changed9, int changed10, int changed11, int changed12) {
        // Each assignment stores a reference or primitive unchanged; no argument is validated, so
        // null is accepted for any object parameter.
        this.isLoading = isLoading;
        this.listState = listState;
        this.onScrollToTop = onScrollToTop;
        this.isRefreshing = isRefreshing;
        this.sheetState = sheetState;
        this.headerHeight = headerHeight;
        this.headerOffset = headerOffset;
        this.theme = theme;
        this.isSearchActive = isSearchActive;
        this.entries = entries;
        this.headerState = headerState;
        this.filterState = filterState;
        this.onFilterClick = onFilterClick;
        this.batchDeleteProgressState = batchDeleteProgressState;
        this.onBatchDeleteDismiss = onBatchDeleteDismiss;
        this.actionList = actionList;
        this.menuState = menuState;
        this.categoryFilter = categoryFilter;
        this.onCategoryFilterChange = onCategoryFilterChange;
        this.isSelectionMode = isSelectionMode;
        this.searchQuery = searchQuery;
        this.showUsername = showUsername;
        this.showWebsite = showWebsite;
        this.showNotes = showNotes;
        this.showIcons = showIcons;
        this.compactMode = compactMode;
        this.groupByCategory = groupByCategory;
        this.aggregateUiState = aggregateUiState;
        this.emptyStateMessage = emptyStateMessage;
        this.selectionState = selectionState;
        this.appSettings = appSettings;
        this.selectedEntries = selectedEntries;
        this.canEdit = canEdit;
        this.onEdit = onEdit;
        this.canDelete = canDelete;
        this.onDelete = onDelete;
        this.canCopy = canCopy;
        this.onCopy = onCopy;
        this.canShare = canShare;
        this.onShare = onShare;
        this.canFavorite = canFavorite;
        this.onFavorite = onFavorite;
        this.canMove = canMove;
        this.onMove = onMove;
        this.canArchive = canArchive;
        this.onArchive = onArchive;
        this.canExport = canExport;
        this.onExport = onExport;
        this.canPin = canPin;
        this.onPin = onPin;
        this.canMerge = canMerge;
        this.onMerge = onMerge;
        this.canRestore = canRestore;
        this.onRestore = onRestore;
        this.canSelectAll = canSelectAll;
        this.onSelectAll = onSelectAll;
        this.isSortMenuVisible = isSortMenuVisible;
        this.isSortDescending = isSortDescending;
        this.onSortChange = onSortChange;
        this.isGroupMenuVisible = isGroupMenuVisible;
        this.isGroupCollapsed = isGroupCollapsed;
        this.onGroupChange = onGroupChange;
        this.isDisplayMenuVisible = isDisplayMenuVisible;
        this.onDisplayChange = onDisplayChange;
        this.categories = categories;
        this.groups = groups;
        this.cardStyle = cardStyle;
        this.sortOptions = sortOptions;
        this.expandMode = expandMode;
        this.expandedGroups = expandedGroups;
        this.selectedEntry = selectedEntry;
        this.onEntryClick = onEntryClick;
        this.isEntryDialogVisible = isEntryDialogVisible;
        this.onEntryLongClick = onEntryLongClick;
        this.selectedIds = selectedIds;
        this.onSelectionChange = onSelectionChange;
        this.highlightText = highlightText;
        this.onSearchQueryChange = onSearchQueryChange;
        this.pinnedIds = pinnedIds;
        this.isMiveraEnabled = isMiveraEnabled;
        this.onMiveraSync = onMiveraSync;
        this.miveraRepository = miveraRepository;
        this.backupState = backupState;
        this.onBackupAction = onBackupAction;
        this.syncingIds = syncingIds;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.aggregateItems = aggregateItems;
        this.aggregateConfig = aggregateConfig;
        this.onAggregateAction = onAggregateAction;
        this.density = density;
        this.strings = strings;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
        this.changed5 = changed5;
        this.changed6 = changed6;
        this.changed7 = changed7;
        this.changed8 = changed8;
        this.changed9 = changed9;
        this.changed10 = changed10;
        this.changed11 = changed11;
        this.changed12 = changed12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts obj to Composer and obj2 to Integer; another type throws ClassCastException before
        // render runs, while null passes the casts and reaches render, whose result is returned
        // unchanged.
        return PasswordListScreenContent.render(this.isLoading, this.listState, this.onScrollToTop,
                this.isRefreshing, this.sheetState, this.headerHeight, this.headerOffset, this.theme,
                this.isSearchActive, this.entries, this.headerState, this.filterState, this.onFilterClick,
                this.batchDeleteProgressState, this.onBatchDeleteDismiss, this.actionList, this.menuState,
                this.categoryFilter, this.onCategoryFilterChange, this.isSelectionMode, this.searchQuery,
                this.showUsername, this.showWebsite, this.showNotes, this.showIcons, this.compactMode,
                this.groupByCategory, this.aggregateUiState, this.emptyStateMessage, this.selectionState,
                this.appSettings, this.selectedEntries, this.canEdit, this.onEdit, this.canDelete, this.onDelete,
                this.canCopy, this.onCopy, this.canShare, this.onShare, this.canFavorite, this.onFavorite,
                this.canMove, this.onMove, this.canArchive, this.onArchive, this.canExport, this.onExport,
                this.canPin, this.onPin, this.canMerge, this.onMerge, this.canRestore, this.onRestore,
                this.canSelectAll, this.onSelectAll, this.isSortMenuVisible, this.isSortDescending,
                this.onSortChange, this.isGroupMenuVisible, this.isGroupCollapsed, this.onGroupChange,
                this.isDisplayMenuVisible, this.onDisplayChange, this.categories, this.groups, this.cardStyle,
                this.sortOptions, this.expandMode, this.expandedGroups, this.selectedEntry, this.onEntryClick,
                this.isEntryDialogVisible, this.onEntryLongClick, this.selectedIds, this.onSelectionChange,
                this.highlightText, this.onSearchQueryChange, this.pinnedIds, this.isMiveraEnabled,
                this.onMiveraSync, this.miveraRepository, this.backupState, this.onBackupAction,
                this.syncingIds, this.coroutineScope, this.context, this.aggregateItems, this.aggregateConfig,
                this.onAggregateAction, this.density, this.strings, this.changed, this.changed1, this.changed2,
                this.changed3, this.changed4, this.changed5, this.changed6, this.changed7, this.changed8,
                this.changed9, this.changed10, this.changed11, this.changed12, (Composer) obj, (Integer) obj2);
    }
}
