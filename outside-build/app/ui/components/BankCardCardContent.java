package app.ui.components;

import L0.m_2;

import l7.p_2;

import raltatix.ru.monica.data.SecureItem;
import raltatix.ru.monica.data.model.BankCardData;

/**
 * This is the restart callback for renderBankCardCard. It keeps item together with its cardData,
 * plus the three bit sets of the first call. Those bit sets must be passed back unchanged.
 */
public final class BankCardCardContent implements p_2 {
    public final SecureItem item;
    public final l7.a_2 onClick;
    public final m_2 modifier;
    public final l7.a_2 onEdit;
    public final p_2 trailingContent;
    public final l7.a_2 onDelete;
    public final l7.a_2 onToggleFavorite;
    public final boolean isSelected;
    public final boolean selectionMode;
    public final l7.a_2 onLongClick;
    public final BankCardData cardData;
    public final int changed;
    public final int changedExtra;
    public final int defaults;

    public BankCardCardContent(SecureItem item, l7.a_2 onClick, m_2 modifier, l7.a_2 onEdit, p_2 trailingContent,
            l7.a_2 onDelete, l7.a_2 onToggleFavorite, boolean isSelected, boolean selectionMode, l7.a_2 onLongClick,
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
        // onClick, onEdit, onDelete, onToggleFavorite and onLongClick share a type, so a swap here
        // would compile but wire the wrong action.
        return BankCardCardKt.renderBankCardCard(item, onClick, modifier, onEdit, trailingContent, onDelete,
                onToggleFavorite, isSelected, selectionMode, onLongClick, cardData, changed, changedExtra, defaults,
                (s0.r_2) composer, (Integer) changedFlags);
    }
}
