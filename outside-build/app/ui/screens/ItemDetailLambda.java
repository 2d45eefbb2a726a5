/*
 * Stores twenty-nine values for the add/edit password content. These are a PasswordViewModel,
 * TotpViewModel, BankCardViewModel, NoteViewModel, LocalKeePassViewModel and LocalVaultManager; a
 * list; several nullable Long values; an AddEditPasswordDraft; strings; six callbacks; and four
 * ints. Each invoke passes all of them, then the composer and change mask, to
 * AddEditPasswordScreenKt.renderAddEditPasswordContent. Some field names do not describe their
 * declared types, so go by each field's type when changing the call. The call's argument order is
 * the only link between the fields and the render function's parameters.
 */
package app.ui.screens;

import app.vault2.LocalKeePassViewModel;
import app.vault2.LocalVaultManager;
import app.vault2.NoteViewModel;
import app.vault2.BankCardViewModel;
import app.vault2.TotpViewModel;
import app.vault2.PasswordViewModel;

import java.util.List;

import l7.Function0;
import l7.Function1;
import l7.Function2;

import s0.Composer;

public final class ItemDetailLambda implements Function2 {
    public final PasswordViewModel account;

    public final TotpViewModel folder;

    public final BankCardViewModel owner;

    public final NoteViewModel cipher;

    public final LocalKeePassViewModel notes;

    public final LocalVaultManager history;

    /**
     * A raw List is stored by reference, so the render function sees the caller's list as it is
     * when invoke runs.
     */
    public final List tags;

    public final Long createdAt;

    /**
     * This draft object sits between the two nullable Long values createdAt and expiresAt in both
     * the constructor and the invoke call, and it must keep that position.
     */
    public final AddEditPasswordDraft extra;

    public final boolean favorite;

    public final Long expiresAt;

    public final Long modifiedAt;

    public final String title;

    public final Long lastUsed;

    public final String username;

    public final Long lastSync;

    public final String website;

    public final String password;

    public final String totp;

    public final Function0 onEdit;

    public final Function0 onShare;

    public final Function1 onCopy;

    public final Function1 onDelete;

    public final Function1 onOpen;

    public final Function0 onMore;

    /**
     * These four ints travel last, just before the composer and change mask. The constructor
     * applies no range checks to them.
     */
    public final int rowCount;

    public final int columnCount;

    public final int widthDp;

    public final int heightDp;

    public ItemDetailLambda(PasswordViewModel account, TotpViewModel folder, BankCardViewModel owner,
            NoteViewModel cipher, LocalKeePassViewModel notes, LocalVaultManager history,
            List tags, Long createdAt, AddEditPasswordDraft extra, boolean favorite,
            Long expiresAt, Long modifiedAt, String title, Long lastUsed, String username,
            Long lastSync, String website, String password, String totp,
            Function0 onEdit, Function0 onShare, Function1 onCopy, Function1 onDelete,
            Function1 onOpen, Function0 onMore, int rowCount, int columnCount,
            int widthDp, int heightDp) {
        this.account = account;
        this.folder = folder;
        this.owner = owner;
        this.cipher = cipher;
        this.notes = notes;
        this.history = history;
        this.tags = tags;
        this.createdAt = createdAt;
        this.extra = extra;
        this.favorite = favorite;
        this.expiresAt = expiresAt;
        this.modifiedAt = modifiedAt;
        this.title = title;
        this.lastUsed = lastUsed;
        this.username = username;
        this.lastSync = lastSync;
        this.website = website;
        this.password = password;
        this.totp = totp;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.onCopy = onCopy;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.onMore = onMore;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed is cast to Integer and unboxed, so it must be a non-null Integer. composer must
        // be a Composer, or the cast throws.
        return AddEditPasswordScreenKt.renderAddEditPasswordContent(this.account, this.folder, this.owner, this.cipher, this.notes, this.history, this.tags, this.createdAt, this.extra, this.favorite, this.expiresAt, this.modifiedAt, this.title, this.lastUsed, this.username, this.lastSync, this.website, this.password, this.totp, this.onEdit, this.onShare, this.onCopy, this.onDelete, this.onOpen, this.onMore, this.rowCount, this.columnCount, this.widthDp, this.heightDp, (Composer) composer, ((Integer) changed).intValue());
    }
}
