/*
 * Captures the whole input set of SimpleMainScreenKt.SimpleMainScreen. This covers vault view
 * models, a BitwardenSyncEntry, a CryptoManager, event callbacks, Action-typed padding and inset
 * handlers, a content Function2, state suppliers, a transition Action3 and a block of int layout
 * values. The constructor only stores these references in final fields. Each invoke passes every
 * field, in declaration order, followed by p0 cast to Composer and p1 cast to Integer, and returns
 * whatever SimpleMainScreen returns. Because the argument list is long and many adjacent slots
 * share a type, the field order, the constructor order and the call order must be changed
 * together.
 */
package app.ui;

import app.vault2.BankCardViewModel;
import app.vault2.BillingAddressViewModel;
import app.vault2.DocumentViewModel;
import app.vault2.LocalKeePassViewModel;
import app.vault2.LocalVaultManager;
import app.vault2.NoteViewModel;
import app.vault2.PasskeyViewModel;
import app.vault2.PasswordGeneratorViewModel;
import app.vault2.PasswordViewModel;
import app.vault2.SettingsViewModel;
import app.vault2.TotpViewModel;

import crypto2.CryptoManager;

import functions.Action1;
import functions.Action3;
import functions.Callback;
import functions.Function0;
import functions.Function2;

import sync.BitwardenSyncEntry;

import runtime.Composer;

public final class ScreenStateLambda implements Function2 {
    /**
     * The field names are unrelated to their types. viewState, shape, colors, dataSource,
     * navigator, repository, session and typography hold the password, settings, TOTP, bank card,
     * document, billing address, password generator and note view models in that order.
     */
    public final PasswordViewModel viewState;
    public final SettingsViewModel shape;
    public final TotpViewModel colors;
    public final BankCardViewModel dataSource;
    public final DocumentViewModel navigator;
    public final BillingAddressViewModel repository;
    public final PasswordGeneratorViewModel session;
    public final NoteViewModel typography;
    /**
     * scope holds a BitwardenSyncEntry and locale a PasskeyViewModel. Neither is a scope or locale
     * object.
     */
    public final BitwardenSyncEntry scope;
    public final PasskeyViewModel locale;
    /**
     * preferences, layout and modifier hold a LocalKeePassViewModel, a LocalVaultManager and a
     * CryptoManager, matching their types in ListStateLambda and SettingsLambda.
     */
    public final LocalKeePassViewModel preferences;
    public final LocalVaultManager layout;
    public final CryptoManager modifier;
    /**
     * onOpen, onClose, onSave and onDelete are Callback values. onRefresh, onBack, onShare and
     * onExport are no-argument Function0 values, so the two groups are not interchangeable.
     */
    public final Callback onOpen;
    public final Callback onClose;
    public final Callback onSave;
    public final Callback onDelete;
    public final Function0 onRefresh;
    /**
     * title is stored with no null or empty check and reaches SimpleMainScreen exactly as given.
     */
    public final String title;
    public final Function0 onBack;
    public final Function0 onShare;
    public final Function0 onExport;
    public final Callback onSelectAll;
    public final Callback onFilter;
    public final Callback onSort;
    public final Callback onGroup;
    /**
     * topPadding, bottomPadding, startInset and endInset are Action1 handlers, not numbers. No
     * padding value is computed or stored in this class.
     */
    public final Action1 topPadding;
    public final Action1 bottomPadding;
    public final Action1 startInset;
    public final Action1 endInset;
    public final Callback onNavigate;
    /**
     * content is a Function2, the same two-argument interface this class implements, so another
     * wrapper like this one can be passed as content.
     */
    public final Function2 content;
    public final Callback onPageChange;
    public final Callback onRetry;
    public final Callback onReset;
    public final Callback onPrimary;
    public final Callback onSecondary;
    public final Callback onDismiss;
    /**
     * The isX, hasError, showTitle and showBadge members are all Function0 suppliers. None of them
     * is called here, so their values are not fixed when this object is built.
     */
    public final Function0 isExpanded;
    public final Function0 isVisible;
    public final Function0 isEnabled;
    public final Function0 isSelected;
    public final Function0 isLoading;
    public final Function0 hasError;
    public final Function0 isDirty;
    public final Function0 isReadOnly;
    public final Function0 isFocused;
    public final Function0 isPinned;
    public final Function0 isHidden;
    public final Function0 isCollapsed;
    public final Function0 isChecked;
    public final Function0 isArchived;
    public final Function0 isFavorite;
    public final Function0 isExpandable;
    public final Function0 showTitle;
    public final Function0 showBadge;
    /**
     * transition is the only Action3 and comes just before the int block.
     */
    public final Action3 transition;
    /**
     * The nine ints are forwarded without checks. For example, minItems 10 with maxItems 5, or a
     * negative offset, passes through unchanged.
     */
    public final int count;
    public final int width;
    public final int height;
    public final int maxItems;
    public final int minItems;
    public final int offset;
    public final int columns;
    public final int rows;
    public final int index;

    /**
     * Each parameter is assigned to the field of the same name with no validation or copying.
     * Lists or other mutable objects behind these references can therefore still change after
     * construction.
     */
    public ScreenStateLambda(
            PasswordViewModel viewState,
            SettingsViewModel shape,
            TotpViewModel colors,
            BankCardViewModel dataSource,
            DocumentViewModel navigator,
            BillingAddressViewModel repository,
            PasswordGeneratorViewModel session,
            NoteViewModel typography,
            BitwardenSyncEntry scope,
            PasskeyViewModel locale,
            LocalKeePassViewModel preferences,
            LocalVaultManager layout,
            CryptoManager modifier,
            Callback onOpen,
            Callback onClose,
            Callback onSave,
            Callback onDelete,
            Function0 onRefresh,
            String title,
            Function0 onBack,
            Function0 onShare,
            Function0 onExport,
            Callback onSelectAll,
            Callback onFilter,
            Callback onSort,
            Callback onGroup,
            Action1 topPadding,
            Action1 bottomPadding,
            Action1 startInset,
            Action1 endInset,
            Callback onNavigate,
            Function2 content,
            Callback onPageChange,
            Callback onRetry,
            Callback onReset,
            Callback onPrimary,
            Callback onSecondary,
            Callback onDismiss,
            Function0 isExpanded,
            Function0 isVisible,
            Function0 isEnabled,
            Function0 isSelected,
            Function0 isLoading,
            Function0 hasError,
            Function0 isDirty,
            Function0 isReadOnly,
            Function0 isFocused,
            Function0 isPinned,
            Function0 isHidden,
            Function0 isCollapsed,
            Function0 isChecked,
            Function0 isArchived,
            Function0 isFavorite,
            Function0 isExpandable,
            Function0 showTitle,
            Function0 showBadge,
            Action3 transition,
            int count,
            int width,
            int height,
            int maxItems,
            int minItems,
            int offset,
            int columns,
            int rows,
            int index) {
        this.viewState = viewState;
        this.shape = shape;
        this.colors = colors;
        this.dataSource = dataSource;
        this.navigator = navigator;
        this.repository = repository;
        this.session = session;
        this.typography = typography;
        this.scope = scope;
        this.locale = locale;
        this.preferences = preferences;
        this.layout = layout;
        this.modifier = modifier;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onRefresh = onRefresh;
        this.title = title;
        this.onBack = onBack;
        this.onShare = onShare;
        this.onExport = onExport;
        this.onSelectAll = onSelectAll;
        this.onFilter = onFilter;
        this.onSort = onSort;
        this.onGroup = onGroup;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.startInset = startInset;
        this.endInset = endInset;
        this.onNavigate = onNavigate;
        this.content = content;
        this.onPageChange = onPageChange;
        this.onRetry = onRetry;
        this.onReset = onReset;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onDismiss = onDismiss;
        this.isExpanded = isExpanded;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.isLoading = isLoading;
        this.hasError = hasError;
        this.isDirty = isDirty;
        this.isReadOnly = isReadOnly;
        this.isFocused = isFocused;
        this.isPinned = isPinned;
        this.isHidden = isHidden;
        this.isCollapsed = isCollapsed;
        this.isChecked = isChecked;
        this.isArchived = isArchived;
        this.isFavorite = isFavorite;
        this.isExpandable = isExpandable;
        this.showTitle = showTitle;
        this.showBadge = showBadge;
        this.transition = transition;
        this.count = count;
        this.width = width;
        this.height = height;
        this.maxItems = maxItems;
        this.minItems = minItems;
        this.offset = offset;
        this.columns = columns;
        this.rows = rows;
        this.index = index;
    }

    /**
     * Each call re-reads the final fields, so repeated invocations with different p0 and p1 reuse
     * the same captured set.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        // A non-Composer p0 or a non-Integer p1 throws ClassCastException at the cast. A null p1
        // passes through as a null Integer.
        return SimpleMainScreenKt.SimpleMainScreen(
                this.viewState,
                this.shape,
                this.colors,
                this.dataSource,
                this.navigator,
                this.repository,
                this.session,
                this.typography,
                this.scope,
                this.locale,
                this.preferences,
                this.layout,
                this.modifier,
                this.onOpen,
                this.onClose,
                this.onSave,
                this.onDelete,
                this.onRefresh,
                this.title,
                this.onBack,
                this.onShare,
                this.onExport,
                this.onSelectAll,
                this.onFilter,
                this.onSort,
                this.onGroup,
                this.topPadding,
                this.bottomPadding,
                this.startInset,
                this.endInset,
                this.onNavigate,
                this.content,
                this.onPageChange,
                this.onRetry,
                this.onReset,
                this.onPrimary,
                this.onSecondary,
                this.onDismiss,
                this.isExpanded,
                this.isVisible,
                this.isEnabled,
                this.isSelected,
                this.isLoading,
                this.hasError,
                this.isDirty,
                this.isReadOnly,
                this.isFocused,
                this.isPinned,
                this.isHidden,
                this.isCollapsed,
                this.isChecked,
                this.isArchived,
                this.isFavorite,
                this.isExpandable,
                this.showTitle,
                this.showBadge,
                this.transition,
                this.count,
                this.width,
                this.height,
                this.maxItems,
                this.minItems,
                this.offset,
                this.columns,
                this.rows,
                this.index,
                (Composer) p0,
                (Integer) p1);
    }
}
