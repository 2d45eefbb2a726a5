/*
 * Holds the complete argument list of EntryEditKt.buildEntryEdit so the call can be made later
 * through the Kotlin Function2 interface. The constructor copies its sixty-six parameters into
 * public final fields of the same names. invoke passes those fields back in the same order,
 * followed by its own two arguments cast to s0.r_2 and Integer, and returns whatever
 * buildEntryEdit returns. Nothing is computed or checked in between, and the fields never change,
 * so repeated invoke calls forward identical references. EntryEditorInvokeWrapper has the same
 * fields in the same order but calls buildEntryEditor instead.
 */
package app.ui;

import app.passwords.ui.ExpandMode;

import app.vault2.LocalKeePassViewModel;
import app.vault2.PasskeyViewModel;
import app.vault2.TotpViewModel;
import app.vault2.LocalVaultManager;
import app.vault2.NoteViewModel;
import app.vault2.SettingsViewModel;
import app.vault2.PasswordViewModel;
import app.vault2.BillingAddressViewModel;
import app.vault2.EntryViewModel;
import app.vault2.DocumentViewModel;
import app.vault2.BankCardViewModel;

import crypto2.CryptoManager;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import raltatix.ru.monica.data.IconDisplayMode;

import kotlin.jvm.functions.Function0;

/**
 * 将 buildEntryEdit 的组合调用包装为 Function2 lambda。
 */
public final class EntryEditInvokeWrapper implements Function2 {
    /**
     * enabled and alpha lead the argument list, and alpha is the only float field.
     */
    public final boolean enabled;
    public final float alpha;
    /**
     * Typed as PasswordViewModel despite the name. typography holds a SettingsViewModel and crypto
     * a CryptoManager, and each is passed straight through.
     */
    public final PasswordViewModel colors;
    public final SettingsViewModel typography;
    public final CryptoManager crypto;
    /**
     * tags, folders and entries are raw Lists with unchecked element types, and they are stored
     * and forwarded by reference, not copied.
     */
    public final List tags;
    public final List folders;
    public final List entries;
    public final LocalKeePassViewModel keePassViewModel;
    public final LocalVaultManager vaultManager;
    public final EntryViewModel entryViewModel;
    public final String query;
    public final ExpandMode expandMode;
    public final List selectedItems;
    /**
     * Kept by reference, so if the caller mutates this Set after construction, later invoke calls
     * hand the mutated Set to buildEntryEdit.
     */
    public final Set selectedIds;
    /**
     * onCategoryChange through onFolderChange are nine l7.l_2 callbacks of one type, and only
     * their position in the call keeps them apart.
     */
    public final l7.l_2 onCategoryChange;
    public final l7.l_2 onShapeChange;
    public final l7.l_2 onCountChange;
    public final l7.l_2 onExpandedChange;
    public final l7.l_2 onTitleChangeA;
    public final l7.l_2 onTitleChangeB;
    public final l7.l_2 onNoteChange;
    public final l7.l_2 onTagChange;
    public final l7.l_2 onFolderChange;
    /**
     * onSaveA through onDeleteA are five Function0 callbacks that are stored uncalled. This class
     * never runs any callback itself.
     */
    public final Function0 onSaveA;
    public final Function0 onSaveB;
    public final Function0 onCancelA;
    public final Function0 onCancelB;
    public final Function0 onDeleteA;
    /**
     * DrawerCategory.NONE maps to a null TimelineFilter, so the category received downstream may
     * carry no filter.
     */
    public final DrawerCategory category;
    public final String title;
    public final l7.l_2 onTitleChange;
    /**
     * onAction is the only l7.v_2 field. Every other callback here is either l7.l_2 or Function0.
     */
    public final l7.v_2 onAction;
    public final l7.l_2 onDismiss;
    public final int count;
    public final boolean expanded;
    /**
     * startTime and endTime are boxed Long, so either may be null, and this class neither unboxes
     * nor compares them.
     */
    public final Long startTime;
    public final Long endTime;
    public final ShapeSpec shape;
    public final Function0 onOpenA;
    public final l7.l_2 onOpenB;
    public final l7.l_2 onPickB;
    public final String detail;
    public final Function0 onDetailA;
    public final Function0 onDetailB;
    public final TotpViewModel totpViewModel;
    public final BankCardViewModel bankCardViewModel;
    public final DocumentViewModel documentViewModel;
    public final NoteViewModel noteViewModel;
    public final BillingAddressViewModel billingAddressViewModel;
    public final PasskeyViewModel passkeyViewModel;
    public final boolean showPreview;
    public final boolean showHints;
    /**
     * Named syncState but holds an IconDisplayMode value, which is passed on as is.
     */
    public final IconDisplayMode syncState;
    public final Function0 onSyncA;
    public final l7.l_2 onSyncB;
    public final boolean showBadge;
    public final Function0 onBadgeA;
    /**
     * The eight ints from spacing to iconSize get no range checks here, so zero or negative values
     * reach buildEntryEdit exactly as given.
     */
    public final int spacing;
    public final int padding;
    public final int minWidth;
    public final int maxWidth;
    public final int itemHeight;
    public final int headerHeight;
    public final int footerHeight;
    public final int iconSize;

    /**
     * Plain field assignment with no validation. A null reference argument is stored as null, and
     * only the callee decides how to treat it.
     */
    public EntryEditInvokeWrapper(boolean enabled, float alpha, PasswordViewModel colors, SettingsViewModel typography,
            CryptoManager crypto, List tags, List folders, List entries, LocalKeePassViewModel keePassViewModel,
            LocalVaultManager vaultManager, EntryViewModel entryViewModel, String query, ExpandMode expandMode,
            List selectedItems, Set selectedIds, l7.l_2 onCategoryChange, l7.l_2 onShapeChange,
            l7.l_2 onCountChange, l7.l_2 onExpandedChange, l7.l_2 onTitleChangeA, l7.l_2 onTitleChangeB,
            l7.l_2 onNoteChange, l7.l_2 onTagChange, l7.l_2 onFolderChange, Function0 onSaveA, Function0 onSaveB,
            Function0 onCancelA, Function0 onCancelB, Function0 onDeleteA, DrawerCategory category, String title,
            l7.l_2 onTitleChange, l7.v_2 onAction, l7.l_2 onDismiss, int count, boolean expanded,
            Long startTime, Long endTime, ShapeSpec shape, Function0 onOpenA, l7.l_2 onOpenB, l7.l_2 onPickB,
            String detail, Function0 onDetailA, Function0 onDetailB, TotpViewModel totpViewModel, BankCardViewModel bankCardViewModel,
            DocumentViewModel documentViewModel, NoteViewModel noteViewModel, BillingAddressViewModel billingAddressViewModel,
            PasskeyViewModel passkeyViewModel, boolean showPreview, boolean showHints,
            IconDisplayMode syncState, Function0 onSyncA, l7.l_2 onSyncB, boolean showBadge, Function0 onBadgeA,
            int spacing, int padding, int minWidth, int maxWidth, int itemHeight,
            int headerHeight, int footerHeight, int iconSize) {
        this.enabled = enabled;
        this.alpha = alpha;
        this.colors = colors;
        this.typography = typography;
        this.crypto = crypto;
        this.tags = tags;
        this.folders = folders;
        this.entries = entries;
        this.keePassViewModel = keePassViewModel;
        this.vaultManager = vaultManager;
        this.entryViewModel = entryViewModel;
        this.query = query;
        this.expandMode = expandMode;
        this.selectedItems = selectedItems;
        this.selectedIds = selectedIds;
        this.onCategoryChange = onCategoryChange;
        this.onShapeChange = onShapeChange;
        this.onCountChange = onCountChange;
        this.onExpandedChange = onExpandedChange;
        this.onTitleChangeA = onTitleChangeA;
        this.onTitleChangeB = onTitleChangeB;
        this.onNoteChange = onNoteChange;
        this.onTagChange = onTagChange;
        this.onFolderChange = onFolderChange;
        this.onSaveA = onSaveA;
        this.onSaveB = onSaveB;
        this.onCancelA = onCancelA;
        this.onCancelB = onCancelB;
        this.onDeleteA = onDeleteA;
        this.category = category;
        this.title = title;
        this.onTitleChange = onTitleChange;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.count = count;
        this.expanded = expanded;
        this.startTime = startTime;
        this.endTime = endTime;
        this.shape = shape;
        this.onOpenA = onOpenA;
        this.onOpenB = onOpenB;
        this.onPickB = onPickB;
        this.detail = detail;
        this.onDetailA = onDetailA;
        this.onDetailB = onDetailB;
        this.totpViewModel = totpViewModel;
        this.bankCardViewModel = bankCardViewModel;
        this.documentViewModel = documentViewModel;
        this.noteViewModel = noteViewModel;
        this.billingAddressViewModel = billingAddressViewModel;
        this.passkeyViewModel = passkeyViewModel;
        this.showPreview = showPreview;
        this.showHints = showHints;
        this.syncState = syncState;
        this.onSyncA = onSyncA;
        this.onSyncB = onSyncB;
        this.showBadge = showBadge;
        this.onBadgeA = onBadgeA;
        this.spacing = spacing;
        this.padding = padding;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.itemHeight = itemHeight;
        this.headerHeight = headerHeight;
        this.footerHeight = footerHeight;
        this.iconSize = iconSize;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Arguments are positional and many neighbours share a type (l7.l_2, Function0, boolean,
        // int), so a swapped pair still compiles but routes values to the wrong parameter. A
        // composer that is not an s0.r_2, or a changed that is not an Integer, throws
        // ClassCastException before buildEntryEdit runs.
        return EntryEditKt.buildEntryEdit(enabled, alpha, colors, typography, crypto, tags, folders, entries,
                keePassViewModel, vaultManager, entryViewModel, query, expandMode, selectedItems, selectedIds,
                onCategoryChange, onShapeChange, onCountChange, onExpandedChange, onTitleChangeA, onTitleChangeB,
                onNoteChange, onTagChange, onFolderChange, onSaveA, onSaveB, onCancelA, onCancelB, onDeleteA,
                category, title, onTitleChange, onAction, onDismiss, count, expanded, startTime, endTime,
                shape, onOpenA, onOpenB, onPickB, detail, onDetailA, onDetailB, totpViewModel, bankCardViewModel,
                documentViewModel, noteViewModel, billingAddressViewModel, passkeyViewModel,
                showPreview, showHints, syncState, onSyncA, onSyncB, showBadge, onBadgeA,
                spacing, padding, minWidth, maxWidth, itemHeight, headerHeight, footerHeight, iconSize,
                (s0.r_2)composer, (Integer)changed);
    }
}
