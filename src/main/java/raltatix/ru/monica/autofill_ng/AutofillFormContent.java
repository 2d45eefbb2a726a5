/*
 * Stores a fixed set of panel inputs and callbacks. Each time it is invoked as a two-argument
 * function with a Composer, it forwards them to AutofillPickerScreens.AutofillPickerFilterPanel.
 * All fields are final and set once in the constructor, so every invocation renders the panel with
 * the same captured values, and changing what the panel receives means building a new instance.
 * Only width is altered on the way through; every other field is passed exactly as stored.
 */
package raltatix.ru.monica.autofill_ng;

import java.util.List;
import java.util.Map;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AutofillFormContent implements Function2 {
    public final Map attributes;
    public final Function1 onCancelAction;
    public final Function1 onConfirmAction;
    public final Function1 onDismissAction;
    public final Function1 onRefreshAction;
    public final Function1 onSelectAction;
    public final List selectedIds;
    public final boolean showHidden;
    public final List tags;
    /**
     * Goes to the panel in the position right after the Composer, with its lowest bit forced on: 4
     * becomes 5, and 5 stays 5.
     */
    public final int width;
    /**
     * Height and depth are passed through unchanged as the last two arguments, after the adjusted
     * width.
     */
    public final int height;
    public final int depth;

    /**
     * Nothing is checked or copied here. Null lists, maps, ids and strings are stored as given and
     * reach AutofillPickerFilterPanel as they are.
     */
    public AutofillFormContent(AutofillVaultFilter vaultFilter, int limit, List entries, Map extras, Long folderId, String searchText, List selectedIds, boolean showHidden, List tags, Map metadata, Long ownerId, String ownerName, List items, Map attributes, boolean isEnabled, Function1 onSelectAction, Function1 onDismissAction, Function1 onConfirmAction, Function1 onCancelAction, Function1 onRefreshAction, Function0 entryType, int width, int height, int depth) {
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
        // This call is positional and must follow AutofillPickerFilterPanel's parameter order
        // exactly. A composer that is not a Composer throws ClassCastException.
        AutofillPickerScreens.INSTANCE.AutofillPickerFilterPanel(this.vaultFilter, this.limit, this.entries, this.extras, this.folderId, this.searchText, this.selectedIds, this.showHidden, this.tags, this.metadata, this.ownerId, this.ownerName, this.items, this.attributes, this.isEnabled, this.onSelectAction, this.onDismissAction, this.onConfirmAction, this.onCancelAction, this.onRefreshAction, this.entryType, (Composer) composer, this.width | 1, this.height, this.depth);
        // Whatever the panel does, invoke returns Unit.
        return Unit.INSTANCE;
    }

    /**
     * These fields are set in the constructor just like the ones above, and invoke reads all of
     * them; where they are declared does not change the call.
     */
    public final AutofillVaultFilter vaultFilter;
    public final int limit;
    public final List entries;
    public final Map extras;
    public final Long folderId;
    public final String searchText;
    public final List items;
    public final Function0 entryType;
    public final Long ownerId;
    public final String ownerName;
    public final Map metadata;
    public final boolean isEnabled;
}
