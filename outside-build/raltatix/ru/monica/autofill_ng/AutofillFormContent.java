package raltatix.ru.monica.autofill_ng;

import java.util.List;
import java.util.Map;

import l7.a_2;
import l7.l_2;
import l7.p_2;

import s0.r_2;

/**
 * Holds the form arguments and replays them on every invoke. Lists and maps are stored by
 * reference, so later changes the caller makes to them show through.
 */
public final class AutofillFormContent implements p_2 {
    public final Map attributes;
    public final l_2 onCancelAction;
    public final l_2 onConfirmAction;
    public final l_2 onDismissAction;
    public final l_2 onRefreshAction;
    public final l_2 onSelectAction;
    public final List selectedIds;
    public final boolean showHidden;
    public final List tags;
    public final int width;
    public final int height;
    public final int depth;

    /**
     * Nothing is checked or copied here. Null lists, maps, ids and strings are stored as given and
     * reach y as they are.
     */
    public AutofillFormContent(AutofillVaultFilter vaultFilter, int limit, List entries, Map extras, Long folderId, String searchText, List selectedIds, boolean showHidden, List tags, Map metadata, Long ownerId, String ownerName, List items, Map attributes, boolean isEnabled, l_2 onSelectAction, l_2 onDismissAction, l_2 onConfirmAction, l_2 onCancelAction, l_2 onRefreshAction, a_2 entryType, int width, int height, int depth) {
        this.vaultFilter = vaultFilter;
        this.limit = limit;
        this.entries = entries;
        this.extras = extras;
        this.folderId = folderId;
        this.searchText = searchText;
        this.selectedIds = selectedIds;
        this.showHidden = showHidden;
        this.tags = tags;
        this.metadata = metadata;
        this.ownerId = ownerId;
        this.ownerName = ownerName;
        this.items = items;
        this.attributes = attributes;
        this.isEnabled = isEnabled;
        this.onSelectAction = onSelectAction;
        this.onDismissAction = onDismissAction;
        this.onConfirmAction = onConfirmAction;
        this.onCancelAction = onCancelAction;
        this.onRefreshAction = onRefreshAction;
        this.entryType = entryType;
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // This call is positional and must follow y's parameter order exactly. A composer that is
        // not an r_2, or a changed value that is not an Integer, throws ClassCastException.
        return AutofillPickerScreens.y(this.vaultFilter, this.limit, this.entries, this.extras, this.folderId, this.searchText, this.selectedIds, this.showHidden, this.tags, this.metadata, this.ownerId, this.ownerName, this.items, this.attributes, this.isEnabled, this.onSelectAction, this.onDismissAction, this.onConfirmAction, this.onCancelAction, this.onRefreshAction, this.entryType, this.width, this.height, this.depth, (r_2) composer, (Integer) changed);
    }

    public final AutofillVaultFilter vaultFilter;
    public final int limit;
    public final List entries;
    public final Map extras;
    public final Long folderId;
    public final String searchText;
    public final List items;
    public final a_2 entryType;
    public final Long ownerId;
    public final String ownerName;
    public final Map metadata;
    public final boolean isEnabled;
}
