/*
 * Captures the argument list of PasswordListKt.buildPasswordList and replays it when the object is
 * invoked as a Kotlin Function2. The constructor stores its thirty-six parameters in public final
 * fields. invoke passes them back in order with its own two arguments cast to s0.r_2 and Integer,
 * and returns the callee's result unchanged. Nothing is computed here; the class only lets the
 * call be deferred and repeated with the same inputs.
 */
package app.ui;

import android.content.Context;

import database.Database;

import app.vault2.PasswordViewModel;

import java.util.Set;

import kotlin.jvm.functions.Function2;

import raltatix.ru.monica.data.PasswordEntry;
import raltatix.ru.monica.data.AppSettings;

import kotlin.jvm.functions.Function0;

/**
 * 将 PasswordListKt.buildPasswordList 的组合调用包装为 Function2 lambda。
 */
public final class PasswordListInvokeWrapper implements Function2 {

    public final boolean selectable;
    public final l7.l_2 onItemClick;
    public final Set selectedIds;
    public final Set expandedIds;
    public final int columnCount;
    /**
     * One of STACK, AUTO_STACK or NEVER_STACK, or null, and not checked here.
     */
    public final StackMode stackMode;
    public final l7.l_2 onStackToggle;
    public final l7.r_2 headerContent;
    /**
     * Named listSettings but holds a PasswordViewModel.
     */
    public final PasswordViewModel listSettings;
    /**
     * The Context is held by a strong reference for as long as this wrapper is reachable.
     */
    public final Context context;
    public final w7.M_2 scope;
    /**
     * itemContent is itself a Function2, so another Function2 wrapper such as this one can be
     * passed in and nested.
     */
    public final Function2 itemContent;
    public final Function0 onRefresh;
    public final boolean showHeader;
    public final Function0 onDismiss;
    public final boolean isLoading;
    public final l7.l_2 onFilterChange;
    /**
     * searchQuery may be null or empty, and this class passes it on without trimming or checking
     * it.
     */
    public final String searchQuery;
    public final l7.l_2 onQueryChange;
    public final boolean showSearch;
    public final l7.l_2 onSortChange;
    public final boolean listVisible;
    public final androidx.fragment.app.t_2 fragmentTransaction;
    public final Database database;
    public final PasswordEntry passwordEntry;
    public final l7.l_2 onPasswordClick;
    /**
     * Named vaultType but typed as AppSettings. vaultId beside it is a plain String.
     */
    public final AppSettings vaultType;
    public final String vaultId;
    public final l7.l_2 onVaultSelect;
    public final boolean showVaultPicker;
    public final l7.l_2 onVaultPicked;
    /**
     * The five trailing ints receive no range checks, so zero or negative values are forwarded as
     * given.
     */
    public final int rowCount;
    public final int spacing;
    public final int padding;
    public final int minWidth;
    public final int maxWidth;

    /**
     * Assigns each parameter to its field. Sets and other references are kept, not copied, so any
     * later caller-side mutation of selectedIds or expandedIds reaches the next invoke.
     */
    public PasswordListInvokeWrapper(boolean selectable, l7.l_2 onItemClick, Set selectedIds,
            Set expandedIds, int columnCount, StackMode stackMode, l7.l_2 onStackToggle,
            l7.r_2 headerContent, PasswordViewModel listSettings, Context context,
            w7.M_2 scope, Function2 itemContent, Function0 onRefresh,
            boolean showHeader, Function0 onDismiss, boolean isLoading, l7.l_2 onFilterChange,
            String searchQuery, l7.l_2 onQueryChange, boolean showSearch, l7.l_2 onSortChange,
            boolean listVisible, androidx.fragment.app.t_2 fragmentTransaction, Database database,
            PasswordEntry passwordEntry, l7.l_2 onPasswordClick, AppSettings vaultType,
            String vaultId, l7.l_2 onVaultSelect, boolean showVaultPicker, l7.l_2 onVaultPicked,
            int rowCount, int spacing, int padding, int minWidth, int maxWidth) {
        this.selectable = selectable;
        this.onItemClick = onItemClick;
        this.selectedIds = selectedIds;
        this.expandedIds = expandedIds;
        this.columnCount = columnCount;
        this.stackMode = stackMode;
        this.onStackToggle = onStackToggle;
        this.headerContent = headerContent;
        this.listSettings = listSettings;
        this.context = context;
        this.scope = scope;
        this.itemContent = itemContent;
        this.onRefresh = onRefresh;
        this.showHeader = showHeader;
        this.onDismiss = onDismiss;
        this.isLoading = isLoading;
        this.onFilterChange = onFilterChange;
        this.searchQuery = searchQuery;
        this.onQueryChange = onQueryChange;
        this.showSearch = showSearch;
        this.onSortChange = onSortChange;
        this.listVisible = listVisible;
        this.fragmentTransaction = fragmentTransaction;
        this.database = database;
        this.passwordEntry = passwordEntry;
        this.onPasswordClick = onPasswordClick;
        this.vaultType = vaultType;
        this.vaultId = vaultId;
        this.onVaultSelect = onVaultSelect;
        this.showVaultPicker = showVaultPicker;
        this.onVaultPicked = onVaultPicked;
        this.rowCount = rowCount;
        this.spacing = spacing;
        this.padding = padding;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Arguments are positional, and many neighbours share l7.l_2, boolean or int, so a reorder
        // compiles silently. Wrong runtime types for composer or changed throw ClassCastException.
        return PasswordListKt.buildPasswordList(selectable, onItemClick, selectedIds, expandedIds,
                columnCount, stackMode, onStackToggle, headerContent, listSettings, context,
                scope, itemContent, onRefresh, showHeader, onDismiss, isLoading, onFilterChange,
                searchQuery, onQueryChange, showSearch, onSortChange, listVisible,
                fragmentTransaction, database, passwordEntry, onPasswordClick, vaultType, vaultId,
                onVaultSelect, showVaultPicker, onVaultPicked, rowCount, spacing, padding,
                minWidth, maxWidth,
                (s0.r_2) composer, (Integer) changed);
    }
}
