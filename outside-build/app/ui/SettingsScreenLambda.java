/*
 * Holds every argument of one SettingsScreen call in public final fields, from screenState and the
 * view models to callbacks and layout ints, and on each invoke passes them back in constructor
 * order followed by the composer and change value. The constructor only assigns, the fields are
 * never reassigned, and invoke only reads them, so one instance forwards identical values on every
 * call. Many parameters share a type, so the order of the constructor parameters and of the invoke
 * arguments is what binds each value to its SettingsScreen parameter.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.ui.screens.ItemCategory;

import sync.BitwardenSyncEntry;

import raltatix.ru.monica.data.AppSettings;

import app.vault2.BankCardViewModel;
import app.vault2.DocumentViewModel;
import app.vault2.LocalKeePassViewModel;
import app.vault2.NoteViewModel;
import app.vault2.PasswordViewModel;
import app.vault2.TotpViewModel;

// Restart lambda: calls SettingsScreen again with the captured arguments on recomposition.
public final class SettingsScreenLambda implements Function2 {
    public final L.v_2 screenState;
    public final Va.a_2 navigator;
    public final boolean showHeader;
    public final boolean showFooter;
    /**
     * scale and elevation are the only float fields and sit far apart in the list, yet exchanging
     * them in invoke would still compile.
     */
    public final float scale;
    public final AppSettings settings;
    public final DrawerCategory category;
    public final boolean isCompact;
    public final boolean showBadge;
    /**
     * The Long fields are boxed, so each may be null; the constructor stores them without checks
     * and invoke hands on the same references, so a null reaches SettingsScreen as it is.
     */
    public final Long lastUpdated;
    /**
     * hasLastUpdated is stored independently of lastUpdated; nothing in this class keeps the two
     * consistent.
     */
    public final boolean hasLastUpdated;
    public final Long startTime;
    public final boolean isAnimated;
    public final Long minTime;
    public final Long maxTime;
    public final boolean showTimer;
    /**
     * durationMillis, endTime, sizeBytes, limitBytes and sizeLimit share the Long type with the
     * earlier time fields, so any two of the nine Long positions can be exchanged without a
     * compile error; keep the constructor and invoke in step when editing them.
     */
    public final Long durationMillis;
    public final Long endTime;
    public final boolean showProgress;
    public final Long sizeBytes;
    public final Long limitBytes;
    public final boolean allowEdit;
    public final Long sizeLimit;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final boolean isVisible;
    /**
     * onClick, onConfirm and onDismiss share the l7.l_2 type with onSelect, onChange, onFilter,
     * onCategory, onSyncResult and onError, so position alone ties each one to its SettingsScreen
     * parameter.
     */
    public final l7.l_2 onClick;
    public final boolean showDialog;
    public final l7.l_2 onConfirm;
    public final float elevation;
    public final l7.l_2 onDismiss;
    /**
     * title and route are both String, so they too rely on position alone.
     */
    public final String title;
    public final boolean showDetails;
    public final l7.a_2 onBack;
    public final boolean showIcon;
    public final boolean showLabel;
    public final l7.l_2 onSelect;
    /**
     * items and options are raw Lists stored by reference without copying; changes made to them
     * after construction are visible to the next invoke, and their element types are not checked
     * here.
     */
    public final List items;
    public final List options;
    public final l7.l_2 onChange;
    /**
     * itemCategory and defaultCategory are both ItemCategory and far apart in the list, so a swap
     * between them would compile; category has the distinct DrawerCategory type.
     */
    public final ItemCategory itemCategory;
    public final l7.a_2 onAdd;
    public final l7.a_2 onEdit;
    public final l7.a_2 onDelete;
    public final l7.a_2 onRefresh;
    public final l7.l_2 onFilter;
    public final boolean isBusy;
    /**
     * uiConfig and appConfig are two separate UiConfig references that may be the same object or
     * differ; this class never compares them, and a swap between their positions would compile.
     */
    public final UiConfig uiConfig;
    /**
     * onPick, onCopy, onShare and onOpen are the four adjacent l7.u_2 fields, so their order among
     * themselves must match SettingsScreen exactly.
     */
    public final l7.u_2 onPick;
    public final l7.u_2 onCopy;
    public final l7.u_2 onShare;
    public final l7.u_2 onOpen;
    /**
     * onSync, onUnlock and onLock share their type with onBack, onAdd, onEdit, onDelete,
     * onRefresh, onNavigate, onSettings and onHelp, so any of these could be exchanged without a
     * compile error.
     */
    public final l7.a_2 onSync;
    public final l7.a_2 onUnlock;
    public final l7.a_2 onLock;
    /**
     * Each view model field has its own type, so a misordering among them fails to compile; they
     * are held by reference only, and this class calls nothing on them.
     */
    public final PasswordViewModel passwordViewModel;
    public final TotpViewModel totpViewModel;
    public final BankCardViewModel bankCardViewModel;
    public final LocalKeePassViewModel keePassViewModel;
    public final UiConfig appConfig;
    public final l7.a_2 onNavigate;
    public final String route;
    public final l7.a_2 onSettings;
    public final l7.a_2 onHelp;
    public final ItemCategory defaultCategory;
    public final l7.l_2 onCategory;
    public final DocumentViewModel documentViewModel;
    public final H0.i_2 resources;
    public final NoteViewModel noteViewModel;
    public final BitwardenSyncEntry.Options syncOptions;
    public final BitwardenSyncEntry syncEntry;
    public final l7.l_2 onSyncResult;
    public final l7.l_2 onError;
    /**
     * padding through index are eleven ints passed positionally; index is the last captured value
     * and comes right before the composer in the invoke call.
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
    public final int index;

    /**
     * Assigns each argument to the field of the same name with no null checks, copies or defaults;
     * any null reference argument is kept and forwarded.
     */
    public SettingsScreenLambda(
            L.v_2 screenState,
            Va.a_2 navigator,
            boolean showHeader,
            boolean showFooter,
            float scale,
            AppSettings settings,
            DrawerCategory category,
            boolean isCompact,
            boolean showBadge,
            Long lastUpdated,
            boolean hasLastUpdated,
            Long startTime,
            boolean isAnimated,
            Long minTime,
            Long maxTime,
            boolean showTimer,
            Long durationMillis,
            Long endTime,
            boolean showProgress,
            Long sizeBytes,
            Long limitBytes,
            boolean allowEdit,
            Long sizeLimit,
            boolean isSelected,
            boolean isEnabled,
            boolean isVisible,
            l7.l_2 onClick,
            boolean showDialog,
            l7.l_2 onConfirm,
            float elevation,
            l7.l_2 onDismiss,
            String title,
            boolean showDetails,
            l7.a_2 onBack,
            boolean showIcon,
            boolean showLabel,
            l7.l_2 onSelect,
            List items,
            List options,
            l7.l_2 onChange,
            ItemCategory itemCategory,
            l7.a_2 onAdd,
            l7.a_2 onEdit,
            l7.a_2 onDelete,
            l7.a_2 onRefresh,
            l7.l_2 onFilter,
            boolean isBusy,
            UiConfig uiConfig,
            l7.u_2 onPick,
            l7.u_2 onCopy,
            l7.u_2 onShare,
            l7.u_2 onOpen,
            l7.a_2 onSync,
            l7.a_2 onUnlock,
            l7.a_2 onLock,
            PasswordViewModel passwordViewModel,
            TotpViewModel totpViewModel,
            BankCardViewModel bankCardViewModel,
            LocalKeePassViewModel keePassViewModel,
            UiConfig appConfig,
            l7.a_2 onNavigate,
            String route,
            l7.a_2 onSettings,
            l7.a_2 onHelp,
            ItemCategory defaultCategory,
            l7.l_2 onCategory,
            DocumentViewModel documentViewModel,
            H0.i_2 resources,
            NoteViewModel noteViewModel,
            BitwardenSyncEntry.Options syncOptions,
            BitwardenSyncEntry syncEntry,
            l7.l_2 onSyncResult,
            l7.l_2 onError,
            int padding,
            int spacing,
            int columns,
            int rows,
            int maxLines,
            int minLines,
            int iconSize,
            int textSize,
            int color,
            int alpha,
            int index
    ) {
        this.screenState = screenState;
        this.navigator = navigator;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.scale = scale;
        this.settings = settings;
        this.category = category;
        this.isCompact = isCompact;
        this.showBadge = showBadge;
        this.lastUpdated = lastUpdated;
        this.hasLastUpdated = hasLastUpdated;
        this.startTime = startTime;
        this.isAnimated = isAnimated;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.showTimer = showTimer;
        this.durationMillis = durationMillis;
        this.endTime = endTime;
        this.showProgress = showProgress;
        this.sizeBytes = sizeBytes;
        this.limitBytes = limitBytes;
        this.allowEdit = allowEdit;
        this.sizeLimit = sizeLimit;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.showDialog = showDialog;
        this.onConfirm = onConfirm;
        this.elevation = elevation;
        this.onDismiss = onDismiss;
        this.title = title;
        this.showDetails = showDetails;
        this.onBack = onBack;
        this.showIcon = showIcon;
        this.showLabel = showLabel;
        this.onSelect = onSelect;
        this.items = items;
        this.options = options;
        this.onChange = onChange;
        this.itemCategory = itemCategory;
        this.onAdd = onAdd;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onRefresh = onRefresh;
        this.onFilter = onFilter;
        this.isBusy = isBusy;
        this.uiConfig = uiConfig;
        this.onPick = onPick;
        this.onCopy = onCopy;
        this.onShare = onShare;
        this.onOpen = onOpen;
        this.onSync = onSync;
        this.onUnlock = onUnlock;
        this.onLock = onLock;
        this.passwordViewModel = passwordViewModel;
        this.totpViewModel = totpViewModel;
        this.bankCardViewModel = bankCardViewModel;
        this.keePassViewModel = keePassViewModel;
        this.appConfig = appConfig;
        this.onNavigate = onNavigate;
        this.route = route;
        this.onSettings = onSettings;
        this.onHelp = onHelp;
        this.defaultCategory = defaultCategory;
        this.onCategory = onCategory;
        this.documentViewModel = documentViewModel;
        this.resources = resources;
        this.noteViewModel = noteViewModel;
        this.syncOptions = syncOptions;
        this.syncEntry = syncEntry;
        this.onSyncResult = onSyncResult;
        this.onError = onError;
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
        this.index = index;
    }

    /**
     * Returns whatever SettingsScreen returns, unchanged, as the Object result that Function2
     * requires.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // For invoke(c, 3) the call is SettingsScreen(screenState, navigator, ..., alpha, index,
        // c, 3); a first argument that is not a Composer or a second that is not an Integer throws
        // ClassCastException before SettingsScreen runs.
        return SettingsScreenKt.SettingsScreen(
                screenState,
                navigator,
                showHeader,
                showFooter,
                scale,
                settings,
                category,
                isCompact,
                showBadge,
                lastUpdated,
                hasLastUpdated,
                startTime,
                isAnimated,
                minTime,
                maxTime,
                showTimer,
                durationMillis,
                endTime,
                showProgress,
                sizeBytes,
                limitBytes,
                allowEdit,
                sizeLimit,
                isSelected,
                isEnabled,
                isVisible,
                onClick,
                showDialog,
                onConfirm,
                elevation,
                onDismiss,
                title,
                showDetails,
                onBack,
                showIcon,
                showLabel,
                onSelect,
                items,
                options,
                onChange,
                itemCategory,
                onAdd,
                onEdit,
                onDelete,
                onRefresh,
                onFilter,
                isBusy,
                uiConfig,
                onPick,
                onCopy,
                onShare,
                onOpen,
                onSync,
                onUnlock,
                onLock,
                passwordViewModel,
                totpViewModel,
                bankCardViewModel,
                keePassViewModel,
                appConfig,
                onNavigate,
                route,
                onSettings,
                onHelp,
                defaultCategory,
                onCategory,
                documentViewModel,
                resources,
                noteViewModel,
                syncOptions,
                syncEntry,
                onSyncResult,
                onError,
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
                index,
                (Composer) composer,
                (Integer) changed
        );
    }
}
