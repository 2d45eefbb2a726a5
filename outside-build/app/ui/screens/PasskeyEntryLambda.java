/*
 * Stores twenty values for one passkey entry view: a PasskeyEntry, the PasswordEntry paired with
 * it, a title, four boolean flags, an IconDisplayMode, six Function0 actions, a header slot, a
 * back callback, a Modifier and three ints. Each invoke forwards them to
 * PasskeyEntryScreenKt.renderPasskeyEntry together with the composer and change mask. Six
 * callbacks of the same Function0 type sit next to each other. Reordering them in the constructor
 * or in invoke would compile but would bind each action to the wrong control.
 */
package app.ui.screens;

import L0.Modifier;

import l7.Function0;
import l7.Function1;
import l7.Function2;

import s0.Composer;

import raltatix.ru.monica.data.PasskeyEntry;
import raltatix.ru.monica.data.PasswordEntry;
import raltatix.ru.monica.data.IconDisplayMode;

public final class PasskeyEntryLambda implements Function2 {
    public final PasskeyEntry passkey;

    public final PasswordEntry password;

    public final String title;

    public final boolean editable;

    public final boolean visible;

    /**
     * The IconDisplayMode is passed sixth, between the visible and favorite flags.
     */
    public final IconDisplayMode category;

    public final boolean favorite;

    public final boolean archived;

    public final Function0 onEdit;

    public final Function0 onDelete;

    public final Function0 onCopy;

    public final Function0 onShare;

    public final Function0 onOpen;

    public final Function0 onMore;

    public final Function1 header;

    public final Function0 onBack;

    public final Modifier modifier;

    public final int width;

    public final int height;

    public final int padding;

    public PasskeyEntryLambda(PasskeyEntry passkey, PasswordEntry password, String title, boolean editable,
            boolean visible, IconDisplayMode category, boolean favorite, boolean archived,
            Function0 onEdit, Function0 onDelete, Function0 onCopy, Function0 onShare,
            Function0 onOpen, Function0 onMore, Function1 header, Function0 onBack,
            Modifier modifier, int width, int height, int padding) {
        this.passkey = passkey;
        this.password = password;
        this.title = title;
        this.editable = editable;
        this.visible = visible;
        this.category = category;
        this.favorite = favorite;
        this.archived = archived;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onCopy = onCopy;
        this.onShare = onShare;
        this.onOpen = onOpen;
        this.onMore = onMore;
        this.header = header;
        this.onBack = onBack;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // composer is cast to Composer and changed is unboxed from Integer, so a null or
        // non-Integer change value throws before rendering.
        return PasskeyEntryScreenKt.renderPasskeyEntry(this.passkey, this.password, this.title, this.editable, this.visible, this.category, this.favorite, this.archived, this.onEdit, this.onDelete, this.onCopy, this.onShare, this.onOpen, this.onMore, this.header, this.onBack, this.modifier, this.width, this.height, this.padding, (Composer) composer, ((Integer) changed).intValue());
    }
}
