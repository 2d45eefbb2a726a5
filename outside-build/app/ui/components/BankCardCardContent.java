/*
 * Records every argument of one BankCardCardKt.renderBankCardCard call so that the call can be
 * made again later. The constructor copies fourteen values into final fields. invoke passes them
 * back in the same order, adds its own two arguments cast to Composer and Integer, and returns
 * what renderBankCardCard returns. The fields never change after construction, so every invoke
 * repeats the call with the same references.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import raltatix.ru.monica.data.SecureItem;
import raltatix.ru.monica.data.model.BankCardData;

public final class BankCardCardContent implements Function2 {
    public final SecureItem item;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onEdit;
    public final Function2 trailingContent;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final kotlin.jvm.functions.Function0 onToggleFavorite;
    public final boolean isSelected;
    public final boolean selectionMode;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final BankCardData cardData;
    /**
     * changed, changedExtra and defaults are fixed at construction and forwarded as they are,
     * ahead of the changedFlags value that invoke receives.
     */
    public final int changed;
    public final int changedExtra;
    public final int defaults;

    public BankCardCardContent(SecureItem item, kotlin.jvm.functions.Function0 onClick, Modifier modifier, kotlin.jvm.functions.Function0 onEdit, Function2 trailingContent,
            kotlin.jvm.functions.Function0 onDelete, kotlin.jvm.functions.Function0 onToggleFavorite, boolean isSelected, boolean selectionMode, kotlin.jvm.functions.Function0 onLongClick,
            BankCardData cardData, int changed, int changedExtra, int defaults) {
        this.item = item;
        this.onClick = onClick;
        this.modifier = modifier;
        this.onEdit = onEdit;
        this.trailingContent = trailingContent;
        this.onDelete = onDelete;
        this.onToggleFavorite = onToggleFavorite;
        this.isSelected = isSelected;
        this.selectionMode = selectionMode;
        this.onLongClick = onLongClick;
        this.cardData = cardData;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // A first argument that is not a Composer, or a second that is not an Integer, throws
        // ClassCastException before rendering starts.
        return BankCardCardKt.renderBankCardCard(item, onClick, modifier, onEdit, trailingContent, onDelete,
                onToggleFavorite, isSelected, selectionMode, onLongClick, cardData, changed, changedExtra, defaults,
                (androidx.compose.runtime.Composer) composer, (Integer) changedFlags);
    }
}
