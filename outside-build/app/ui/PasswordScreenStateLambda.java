/*
 * Captures the item lists, repositories, view models, selection and menu state, per-action flags
 * and callbacks, add actions and eleven int values needed by PasswordScreenContent.render, and
 * forwards them with the caller's Composer and Integer appended each time the two-argument invoke
 * runs. The constructor stores each argument into the final field of the same name, and invoke
 * reads them back in identical order. Nothing is filtered or validated here. Lists, sets and view
 * models are held by reference, so render sees their state as of the invoke rather than as of
 * construction.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.passwords.ui.ExpandMode;

import app.vault2.MiveraRepository;
import app.vault2.CategoryFilter;
import app.vault2.LocalKeePassViewModel;
import app.vault2.LocalVaultManager;
import app.vault2.SettingsViewModel;

import coroutines.CoroutineScope;

import crypto2.CryptoManager;

import database.DatabaseScope;

import display.Density;
import display.Strings;

import functions.Callback;
import functions.Function0;
import functions.Function2;

import java.util.List;
import java.util.Set;

import runtime.Composer;

import sorting.SortState;

import sync.BitwardenSyncEntry;

import raltatix.ru.monica.data.ListDisplayMode;

/**
 * Function2 lets the caller supply the Composer and Integer per invocation while the remaining
 * arguments stay fixed.
 */
public final class PasswordScreenStateLambda implements Function2 {
    public final CategoryFilter categoryFilter;
    /**
     * Four separate Lists hold passwords, bank cards, documents and billing addresses; they are
     * forwarded side by side after the category filter, and nothing here relates their sizes or
     * contents.
     */
    public final List passwords;
    public final List bankCards;
    public final List documents;
    public final List billingAddresses;
    public final MiveraRepository miveraRepository;
    /**
     * Between the item lists and the selected ids come the repository, the local view model, the
     * sync entry and the vault manager, in that order.
     */
    public final LocalKeePassViewModel localKeePassViewModel;
    public final BitwardenSyncEntry miveraSyncEntry;
    public final LocalVaultManager localVaultManager;
    /**
     * The three selected ids are boxed Long values and can be null; they reach render unchanged,
     * followed by the folders list.
     */
    public final Long selectedVaultId;
    public final Long selectedFolderId;
    public final Long selectedDatabaseId;
    public final List folders;
    /**
     * The loading, refreshing, search and selection flags are primitives; searchQuery is the one
     * String among them and is not checked for null.
     */
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final boolean isSearchActive;
    public final String searchQuery;
    public final boolean isSelectionMode;
    public final Callback onSearchQueryChange;
    public final Callback onCategoryFilterChange;
    /**
     * Menu and filter state is stored as a flag plus a handler: the sort menu with
     * onSortMenuChange, the filter with the onFilterDismiss Function0, the group menu with
     * onGroupChange.
     */
    public final boolean isSortMenuVisible;
    public final Callback onSortMenuChange;
    public final boolean isFilterVisible;
    public final Function0 onFilterDismiss;
    public final boolean isGroupMenuVisible;
    public final Callback onGroupChange;
    /**
     * sortState and onSortChange are distinct from the sort menu pair above; both pairs are
     * forwarded, so render receives menu visibility and sort state separately.
     */
    public final SortState sortState;
    public final Callback onSortChange;
    /**
     * isCompact has its own onCompactChange Callback, forwarded right after it.
     */
    public final boolean isCompact;
    public final Callback onCompactChange;
    public final List selectedEntries;
    /**
     * From canEdit to onRestore, eleven boolean and Callback pairs alternate; unlike
     * PasswordListScreenLambda there is no select-all pair, so the two classes' action arguments
     * are not interchangeable.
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
    /**
     * expandedGroups is a Set and groups a List, with onExpandChange after them; sortOptions,
     * expandMode and highlightText follow in that order.
     */
    public final Set expandedGroups;
    public final List groups;
    public final Callback onExpandChange;
    public final List sortOptions;
    public final ExpandMode expandMode;
    public final String highlightText;
    /**
     * listDisplayMode and settingsViewModel are stored as given; any display decision based on
     * them happens in render, not here.
     */
    public final ListDisplayMode listDisplayMode;
    public final SettingsViewModel settingsViewModel;
    /**
     * context and activity are stored separately, both as given, followed by the database scope.
     */
    public final Context context;
    public final FragmentActivity activity;
    public final DatabaseScope databaseScope;
    /**
     * isMiveraEnabled sits between databaseScope and coroutineScope; as a primitive boolean it is
     * never null.
     */
    public final boolean isMiveraEnabled;
    public final CoroutineScope coroutineScope;
    /**
     * This is mivera.repository.MiveraRepository, a different type from the imported
     * app.vault2.MiveraRepository field above. It is written in full because the simple name is
     * already taken by the import.
     */
    public final mivera.repository.MiveraRepository miveraApiRepository;
    /**
     * cryptoManager is forwarded right after miveraApiRepository; this class never calls it.
     */
    public final CryptoManager cryptoManager;
    public final Callback onEntryClick;
    public final Callback onEntryLongClick;
    /**
     * The four add actions, one per item kind, are no-argument Function0 values; render receives
     * them in password, bank card, document, billing address order, then the FAB flag.
     */
    public final Function0 onAddPassword;
    public final Function0 onAddBankCard;
    public final Function0 onAddDocument;
    public final Function0 onAddBillingAddress;
    public final boolean isFabVisible;
    public final Density density;
    public final Strings strings;
    /**
     * Eleven int values, changed through changed10, which are only forwarded; they precede the
     * Composer and Integer.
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

    public PasswordScreenStateLambda(CategoryFilter categoryFilter, List passwords, List bankCards, List documents,
            List billingAddresses, MiveraRepository miveraRepository,
            LocalKeePassViewModel localKeePassViewModel, BitwardenSyncEntry miveraSyncEntry,
            LocalVaultManager localVaultManager, Long selectedVaultId, Long selectedFolderId, Long selectedDatabaseId,
            List folders, boolean isLoading, boolean isRefreshing, boolean isSearchActive, String searchQuery,
            boolean isSelectionMode, Callback onSearchQueryChange, Callback onCategoryFilterChange,
            boolean isSortMenuVisible, Callback onSortMenuChange, boolean isFilterVisible, Function0 onFilterDismiss,
            boolean isGroupMenuVisible, Callback onGroupChange, SortState sortState, Callback onSortChange,
            boolean isCompact, Callback onCompactChange, List selectedEntries, boolean canEdit, Callback onEdit,
            boolean canDelete, Callback onDelete, boolean canCopy, Callback onCopy, boolean canShare,
            Callback onShare, boolean canFavorite, Callback onFavorite, boolean canMove, Callback onMove,
            boolean canArchive, Callback onArchive, boolean canExport, Callback onExport, boolean canPin,
            Callback onPin, boolean canMerge, Callback onMerge, boolean canRestore, Callback onRestore,
            Set expandedGroups, List groups, Callback onExpandChange, List sortOptions, ExpandMode expandMode,
            String highlightText, ListDisplayMode listDisplayMode, SettingsViewModel settingsViewModel,
            Context context, FragmentActivity activity, DatabaseScope databaseScope, boolean isMiveraEnabled,
            CoroutineScope coroutineScope, mivera.repository.MiveraRepository miveraApiRepository,
            CryptoManager cryptoManager, Callback onEntryClick, Callback onEntryLongClick, Function0 onAddPassword,
            Function0 onAddBankCard, Function0 onAddDocument, Function0 onAddBillingAddress, boolean isFabVisible,
            Density density, Strings strings, int changed, int changed1, int changed2, int changed3, int changed4,
            int changed5, int changed6, int changed7, int changed8, int changed9, int changed10) {
        // The constructor assigns each parameter unchanged; no argument is checked, so null
        // objects are accepted.
        this.categoryFilter = categoryFilter;
        this.passwords = passwords;
        this.bankCards = bankCards;
        this.documents = documents;
        this.billingAddresses = billingAddresses;
        this.miveraRepository = miveraRepository;
        this.localKeePassViewModel = localKeePassViewModel;
        this.miveraSyncEntry = miveraSyncEntry;
        this.localVaultManager = localVaultManager;
        this.selectedVaultId = selectedVaultId;
        this.selectedFolderId = selectedFolderId;
        this.selectedDatabaseId = selectedDatabaseId;
        this.folders = folders;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.isSearchActive = isSearchActive;
        this.searchQuery = searchQuery;
        this.isSelectionMode = isSelectionMode;
        this.onSearchQueryChange = onSearchQueryChange;
        this.onCategoryFilterChange = onCategoryFilterChange;
        this.isSortMenuVisible = isSortMenuVisible;
        this.onSortMenuChange = onSortMenuChange;
        this.isFilterVisible = isFilterVisible;
        this.onFilterDismiss = onFilterDismiss;
        this.isGroupMenuVisible = isGroupMenuVisible;
        this.onGroupChange = onGroupChange;
        this.sortState = sortState;
        this.onSortChange = onSortChange;
        this.isCompact = isCompact;
        this.onCompactChange = onCompactChange;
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
        this.expandedGroups = expandedGroups;
        this.groups = groups;
        this.onExpandChange = onExpandChange;
        this.sortOptions = sortOptions;
        this.expandMode = expandMode;
        this.highlightText = highlightText;
        this.listDisplayMode = listDisplayMode;
        this.settingsViewModel = settingsViewModel;
        this.context = context;
        this.activity = activity;
        this.databaseScope = databaseScope;
        this.isMiveraEnabled = isMiveraEnabled;
        this.coroutineScope = coroutineScope;
        this.miveraApiRepository = miveraApiRepository;
        this.cryptoManager = cryptoManager;
        this.onEntryClick = onEntryClick;
        this.onEntryLongClick = onEntryLongClick;
        this.onAddPassword = onAddPassword;
        this.onAddBankCard = onAddBankCard;
        this.onAddDocument = onAddDocument;
        this.onAddBillingAddress = onAddBillingAddress;
        this.isFabVisible = isFabVisible;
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
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer, or the cast throws ClassCastException; null
        // passes both casts, and the result of render is returned as is.
        return PasswordScreenContent.render(this.categoryFilter, this.passwords, this.bankCards, this.documents,
                this.billingAddresses, this.miveraRepository, this.localKeePassViewModel, this.miveraSyncEntry,
                this.localVaultManager, this.selectedVaultId, this.selectedFolderId, this.selectedDatabaseId,
                this.folders, this.isLoading, this.isRefreshing, this.isSearchActive, this.searchQuery,
                this.isSelectionMode, this.onSearchQueryChange, this.onCategoryFilterChange, this.isSortMenuVisible,
                this.onSortMenuChange, this.isFilterVisible, this.onFilterDismiss, this.isGroupMenuVisible,
                this.onGroupChange, this.sortState, this.onSortChange, this.isCompact, this.onCompactChange,
                this.selectedEntries, this.canEdit, this.onEdit, this.canDelete, this.onDelete, this.canCopy,
                this.onCopy, this.canShare, this.onShare, this.canFavorite, this.onFavorite, this.canMove,
                this.onMove, this.canArchive, this.onArchive, this.canExport, this.onExport, this.canPin, this.onPin,
                this.canMerge, this.onMerge, this.canRestore, this.onRestore, this.expandedGroups, this.groups,
                this.onExpandChange, this.sortOptions, this.expandMode, this.highlightText, this.listDisplayMode,
                this.settingsViewModel, this.context, this.activity, this.databaseScope, this.isMiveraEnabled,
                this.coroutineScope, this.miveraApiRepository, this.cryptoManager, this.onEntryClick,
                this.onEntryLongClick, this.onAddPassword, this.onAddBankCard, this.onAddDocument,
                this.onAddBillingAddress, this.isFabVisible, this.density, this.strings, this.changed, this.changed1,
                this.changed2, this.changed3, this.changed4, this.changed5, this.changed6, this.changed7,
                this.changed8, this.changed9, this.changed10, (Composer) obj, (Integer) obj2);
    }
}
