/*
 * Captures a SecureItem with its title, action callbacks, edit and visibility flags, two nullable
 * timestamps, AppSettings, TotpData with its change callback, and three dimensions. Each
 * two-argument invoke hands them, plus p0 cast to Composer and p1 cast to Integer, to
 * TotpItemCardKt.TotpItemCard. The fields are final and only assigned in the constructor.
 */
package app.ui;

import functions.Callback;
import functions.Function0;
import functions.Function2;

import raltatix.ru.monica.data.AppSettings;
import raltatix.ru.monica.data.SecureItem;
import raltatix.ru.monica.data.model.TotpData;

import runtime.Composer;

public final class SecureItemLambda implements Function2 {
    public final SecureItem item;
    public final String title;
    public final Function0 onSave;
    public final Function0 onDelete;
    public final Function0 onCopy;
    /**
     * content is a Function2, the same shape this class implements, so it can itself be another
     * wrapper of this kind.
     */
    public final Function2 content;
    /**
     * onEdit and onSelect are Callback values. onSave, onDelete, onCopy, onCancel, onConfirm and
     * onLongClick are no-argument Function0 values.
     */
    public final Callback onEdit;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Callback onSelect;
    public final Function0 onLongClick;
    public final boolean isEditable;
    public final boolean isVisible;
    /**
     * createdAt and updatedAt are boxed Long, so null is a valid value and is passed on as null
     * rather than turned into zero.
     */
    public final Long createdAt;
    public final Long updatedAt;
    /**
     * filter holds an AppSettings despite its name.
     */
    public final AppSettings filter;
    /**
     * totp is forwarded as given, alongside the onTotpChange Callback, with no null check here.
     */
    public final TotpData totp;
    public final Callback onTotpChange;
    public final int width;
    public final int height;
    public final int padding;

    /**
     * Parameters are stored in the same order invoke forwards them. Keep the three orders aligned,
     * because several neighbouring slots share Function0 and would still compile if swapped.
     */
    public SecureItemLambda(
            SecureItem item,
            String title,
            Function0 onSave,
            Function0 onDelete,
            Function0 onCopy,
            Function2 content,
            Callback onEdit,
            Function0 onCancel,
            Function0 onConfirm,
            Callback onSelect,
            Function0 onLongClick,
            boolean isEditable,
            boolean isVisible,
            Long createdAt,
            Long updatedAt,
            AppSettings filter,
            TotpData totp,
            Callback onTotpChange,
            int width,
            int height,
            int padding) {
        this.item = item;
        this.title = title;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onCopy = onCopy;
        this.content = content;
        this.onEdit = onEdit;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.onLongClick = onLongClick;
        this.isEditable = isEditable;
        this.isVisible = isVisible;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.filter = filter;
        this.totp = totp;
        this.onTotpChange = onTotpChange;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A wrongly typed p0 or p1 throws ClassCastException at the cast, before TotpItemCard is
        // entered.
        return TotpItemCardKt.TotpItemCard(
                this.item,
                this.title,
                this.onSave,
                this.onDelete,
                this.onCopy,
                this.content,
                this.onEdit,
                this.onCancel,
                this.onConfirm,
                this.onSelect,
                this.onLongClick,
                this.isEditable,
                this.isVisible,
                this.createdAt,
                this.updatedAt,
                this.filter,
                this.totp,
                this.onTotpChange,
                this.width,
                this.height,
                this.padding,
                (Composer) p0,
                (Integer) p1);
    }
}
