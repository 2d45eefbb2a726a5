/*
 * Holds every argument of one ListScreen call in public final fields and, when invoke runs, passes
 * them back to ListScreen in constructor order with the composer and change value appended. Data
 * flows one way: the constructor stores each value as given, the fields are never reassigned, and
 * invoke only reads them. One instance can therefore be invoked any number of times and always
 * forwards the same values. Because the call is positional, the constructor parameters and the
 * invoke arguments must list the values in exactly the order ListScreen declares them.
 */
package app.ui;

import I1.d_2;

import N.Y_2;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.passwords.ui.PasswordBatchDeleteGlobalProgressState;
import passwordlist.PasswordListUiState;

import raltatix.ru.monica.data.AppSettings;
import raltatix.ru.monica.data.CardStyle;

import app.vault2.CategoryFilter;

// Restart lambda: calls ListScreen again with the captured arguments on recomposition.
public final class ListScreenLambda implements Function2 {
    /**
     * Booleans such as isSearching and showHeader are copied by value, so a change at their source
     * after construction reaches ListScreen only through a new instance.
     */
    public final boolean isSearching;
    public final J.l_2 listState;
    public final l7.a_2 onBack;
    public final boolean showHeader;
    public final Na.a_2 pullState;
    /**
     * pullThreshold and pullOffset are adjacent floats, so exchanging them in the constructor or
     * in invoke would compile and pass each value in the other's place.
     */
    public final float pullThreshold;
    public final float pullOffset;
    public final d_2 workspaceRepository;
    public final boolean isRefreshing;
    /**
     * entries is a raw List kept by reference without a copy; ListScreen sees its contents as they
     * are when invoke runs, and its element type is never checked in this class.
     */
    public final List entries;
    public final ListSettings listSettings;
    public final PasswordListUiState passwordListState;
    /**
     * onRefresh and onCancel share their type with onBack, so only their positions tie each one to
     * the matching ListScreen parameter.
     */
    public final l7.a_2 onRefresh;
    public final PasswordBatchDeleteGlobalProgressState batchProgress;
    public final l7.a_2 onCancel;
    public final ListAction listAction;
    public final ListHeader listHeader;
    public final CategoryFilter categoryFilter;
    public final l7.l_2 onCategorySelect;
    public final boolean showFilters;
    /**
     * searchQuery is forwarded unchanged, null or empty included; no argument is validated
     * anywhere in this class.
     */
    public final String searchQuery;
    public final boolean showCounts;
    public final boolean showIcons;
    public final boolean showDividers;
    public final boolean showTags;
    public final boolean showFavorites;
    public final boolean showArchived;
    /**
     * aggregateState and emptyState have their own types, so the compiler rejects them in the
     * wrong slots; the same holds for listSettings, listAction, listHeader and categoryFilter.
     */
    public final PasswordListAggregateUiState aggregateState;
    public final PasswordListEmptyStateMessage emptyState;
    public final Y_2 selection;
    public final AppSettings settings;
    /**
     * sortOptions, groups and sections are raw Lists stored by reference like entries, so changes
     * made to them after construction are visible at the next invoke.
     */
    public final List sortOptions;
    public final boolean isSelectionMode;
    /**
     * From onSelectAll to showTrash each l7.l_2 handler is followed by the boolean of the matching
     * name, twelve pairs in all. Since every handler shares one type and every flag another,
     * moving one pair or exchanging two handlers still compiles but passes a handler or flag to
     * the wrong ListScreen parameter; edit the constructor parameters and the invoke arguments
     * together.
     */
    public final l7.l_2 onSelectAll;
    public final boolean showSelectAll;
    public final l7.l_2 onDelete;
    public final boolean showDelete;
    public final l7.l_2 onMove;
    public final boolean showMove;
    public final l7.l_2 onCopy;
    public final boolean showCopy;
    public final l7.l_2 onExport;
    public final boolean showExport;
    public final l7.l_2 onImport;
    public final boolean showImport;
    public final l7.l_2 onShare;
    public final boolean showShare;
    public final l7.l_2 onEdit;
    public final boolean showEdit;
    public final l7.l_2 onPin;
    public final boolean showPin;
    public final l7.l_2 onArchive;
    public final boolean showArchive;
    public final l7.l_2 onRestore;
    public final boolean showRestore;
    public final l7.l_2 onTrash;
    public final boolean showTrash;
    /**
     * hasFocus, isFocused, isEditable and isReadOnly are separate flags; nothing in this class
     * keeps them consistent with each other.
     */
    public final boolean hasFocus;
    public final l7.l_2 onFocus;
    public final boolean isFocused;
    public final boolean isEditable;
    public final l7.l_2 onEditChange;
    public final boolean isReadOnly;
    public final l7.l_2 onLongPress;
    public final List groups;
    public final List sections;
    /**
     * cardStyle, style and dimensions have distinct types, so a misordering among them is a
     * compile error, unlike among the int fields below.
     */
    public final CardStyle cardStyle;
    public final F6.j_2 style;
    public final F6.k_2 dimensions;
    public final l7.l_2 onDimensionChange;
    /**
     * padding through alpha are ten ints in a row passed positionally; swapping columns and rows
     * in invoke, for example, would compile and hand ListScreen the columns value as rows.
     */
    public final int padding;
    public final int spacing;
    public final int columns;
    public final int rows;
    public final int maxLines;
    public final int minLines;
    public final int iconSize;
    public final int textSize;
    public final int color;
    public final int alpha;

    /**
     * Assigns each argument to the field of the same name with no null checks, copies or defaults;
     * a null reference argument is kept and later forwarded to ListScreen.
     */
    public ListScreenLambda(
            boolean isSearching,
            J.l_2 listState,
            l7.a_2 onBack,
            boolean showHeader,
            Na.a_2 pullState,
            float pullThreshold,
            float pullOffset,
            d_2 workspaceRepository,
            boolean isRefreshing,
            List entries,
            ListSettings listSettings,
            PasswordListUiState passwordListState,
            l7.a_2 onRefresh,
            PasswordBatchDeleteGlobalProgressState batchProgress,
            l7.a_2 onCancel,
            ListAction listAction,
            ListHeader listHeader,
            CategoryFilter categoryFilter,
            l7.l_2 onCategorySelect,
            boolean showFilters,
            String searchQuery,
            boolean showCounts,
            boolean showIcons,
            boolean showDividers,
            boolean showTags,
            boolean showFavorites,
            boolean showArchived,
            PasswordListAggregateUiState aggregateState,
            PasswordListEmptyStateMessage emptyState,
            Y_2 selection,
            AppSettings settings,
            List sortOptions,
            boolean isSelectionMode,
            l7.l_2 onSelectAll,
            boolean showSelectAll,
            l7.l_2 onDelete,
            boolean showDelete,
            l7.l_2 onMove,
            boolean showMove,
            l7.l_2 onCopy,
            boolean showCopy,
            l7.l_2 onExport,
            boolean showExport,
            l7.l_2 onImport,
            boolean showImport,
            l7.l_2 onShare,
            boolean showShare,
            l7.l_2 onEdit,
            boolean showEdit,
            l7.l_2 onPin,
            boolean showPin,
            l7.l_2 onArchive,
            boolean showArchive,
            l7.l_2 onRestore,
            boolean showRestore,
            l7.l_2 onTrash,
            boolean showTrash,
            boolean hasFocus,
            l7.l_2 onFocus,
            boolean isFocused,
            boolean isEditable,
            l7.l_2 onEditChange,
            boolean isReadOnly,
            l7.l_2 onLongPress,
            List groups,
            List sections,
            CardStyle cardStyle,
            F6.j_2 style,
            F6.k_2 dimensions,
            l7.l_2 onDimensionChange,
            int padding,
            int spacing,
            int columns,
            int rows,
            int maxLines,
            int minLines,
            int iconSize,
            int textSize,
            int color,
            int alpha
    ) {
        this.isSearching = isSearching;
        this.listState = listState;
        this.onBack = onBack;
        this.showHeader = showHeader;
        this.pullState = pullState;
        this.pullThreshold = pullThreshold;
        this.pullOffset = pullOffset;
        this.workspaceRepository = workspaceRepository;
        this.isRefreshing = isRefreshing;
        this.entries = entries;
        this.listSettings = listSettings;
        this.passwordListState = passwordListState;
        this.onRefresh = onRefresh;
        this.batchProgress = batchProgress;
        this.onCancel = onCancel;
        this.listAction = listAction;
        this.listHeader = listHeader;
        this.categoryFilter = categoryFilter;
        this.onCategorySelect = onCategorySelect;
        this.showFilters = showFilters;
        this.searchQuery = searchQuery;
        this.showCounts = showCounts;
        this.showIcons = showIcons;
        this.showDividers = showDividers;
        this.showTags = showTags;
        this.showFavorites = showFavorites;
        this.showArchived = showArchived;
        this.aggregateState = aggregateState;
        this.emptyState = emptyState;
        this.selection = selection;
        this.settings = settings;
        this.sortOptions = sortOptions;
        this.isSelectionMode = isSelectionMode;
        this.onSelectAll = onSelectAll;
        this.showSelectAll = showSelectAll;
        this.onDelete = onDelete;
        this.showDelete = showDelete;
        this.onMove = onMove;
        this.showMove = showMove;
        this.onCopy = onCopy;
        this.showCopy = showCopy;
        this.onExport = onExport;
        this.showExport = showExport;
        this.onImport = onImport;
        this.showImport = showImport;
        this.onShare = onShare;
        this.showShare = showShare;
        this.onEdit = onEdit;
        this.showEdit = showEdit;
        this.onPin = onPin;
        this.showPin = showPin;
        this.onArchive = onArchive;
        this.showArchive = showArchive;
        this.onRestore = onRestore;
        this.showRestore = showRestore;
        this.onTrash = onTrash;
        this.showTrash = showTrash;
        this.hasFocus = hasFocus;
        this.onFocus = onFocus;
        this.isFocused = isFocused;
        this.isEditable = isEditable;
        this.onEditChange = onEditChange;
        this.isReadOnly = isReadOnly;
        this.onLongPress = onLongPress;
        this.groups = groups;
        this.sections = sections;
        this.cardStyle = cardStyle;
        this.style = style;
        this.dimensions = dimensions;
        this.onDimensionChange = onDimensionChange;
        this.padding = padding;
        this.spacing = spacing;
        this.columns = columns;
        this.rows = rows;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.iconSize = iconSize;
        this.textSize = textSize;
        this.color = color;
        this.alpha = alpha;
    }

    /**
     * invoke keeps no state between calls and reads only final fields, so every run on the same
     * instance forwards the same captured values.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // For invoke(c, 1) the call is ListScreen(isSearching, listState, ..., color, alpha, c,
        // 1), and its result is returned unchanged as the Object that Function2 requires; a first
        // argument that is not a Composer or a second that is not an Integer throws
        // ClassCastException before ListScreen runs.
        return ListScreenKt.ListScreen(
                isSearching,
                listState,
                onBack,
                showHeader,
                pullState,
                pullThreshold,
                pullOffset,
                workspaceRepository,
                isRefreshing,
                entries,
                listSettings,
                passwordListState,
                onRefresh,
                batchProgress,
                onCancel,
                listAction,
                listHeader,
                categoryFilter,
                onCategorySelect,
                showFilters,
                searchQuery,
                showCounts,
                showIcons,
                showDividers,
                showTags,
                showFavorites,
                showArchived,
                aggregateState,
                emptyState,
                selection,
                settings,
                sortOptions,
                isSelectionMode,
                onSelectAll,
                showSelectAll,
                onDelete,
                showDelete,
                onMove,
                showMove,
                onCopy,
                showCopy,
                onExport,
                showExport,
                onImport,
                showImport,
                onShare,
                showShare,
                onEdit,
                showEdit,
                onPin,
                showPin,
                onArchive,
                showArchive,
                onRestore,
                showRestore,
                onTrash,
                showTrash,
                hasFocus,
                onFocus,
                isFocused,
                isEditable,
                onEditChange,
                isReadOnly,
                onLongPress,
                groups,
                sections,
                cardStyle,
                style,
                dimensions,
                onDimensionChange,
                padding,
                spacing,
                columns,
                rows,
                maxLines,
                minLines,
                iconSize,
                textSize,
                color,
                alpha,
                (Composer) composer,
                (Integer) changed
        );
    }
}
