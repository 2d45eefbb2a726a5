/*
 * Binds a password detail view for composition: three view models, the entry id, display flags, an
 * icon mode, callbacks for back, edit, delete and copy, a title slot, a modifier and three change
 * masks are captured, and each invoke(Composer, Integer) passes them on to
 * PasswordDetailScreenKt.renderPasswordDetail.
 */
package app.ui.screens;

import L0.m_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import raltatix.ru.monica.data.IconDisplayMode;

import app.vault2.NoteViewModel;
import app.vault2.PasskeyViewModel;
import app.vault2.PasswordViewModel;

public final class ScreenContent implements Function2 {
    public final PasswordViewModel passwordViewModel;
    public final PasskeyViewModel passkeyViewModel;
    public final NoteViewModel noteViewModel;
    /**
     * entryId is a primitive long, so unlike the boxed id in SaveBankCardAction it always holds a
     * number and cannot signal absence with null.
     */
    public final long entryId;
    /**
     * showPassword, isEditable and isLocked are fixed for the life of this instance; a toggled
     * flag reaches the screen only through a new ScreenContent.
     */
    public final boolean showPassword;
    public final boolean isEditable;
    public final IconDisplayMode iconDisplayMode;
    public final boolean isLocked;
    public final Function0 onBack;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final Function2 titleContent;
    public final Function1 onCopy;
    public final m_2 modifier;
    public final int changed;
    public final int changed1;
    public final int changed2;

    public ScreenContent(PasswordViewModel passwordViewModel, PasskeyViewModel passkeyViewModel, NoteViewModel noteViewModel, long entryId, boolean showPassword, boolean isEditable, IconDisplayMode iconDisplayMode, boolean isLocked, Function0 onBack, Function1 onEdit, Function1 onDelete, Function2 titleContent, Function1 onCopy, m_2 modifier, int changed, int changed1, int changed2) {
        this.passwordViewModel = passwordViewModel;
        this.passkeyViewModel = passkeyViewModel;
        this.noteViewModel = noteViewModel;
        this.entryId = entryId;
        this.showPassword = showPassword;
        this.isEditable = isEditable;
        this.iconDisplayMode = iconDisplayMode;
        this.isLocked = isLocked;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.titleContent = titleContent;
        this.onCopy = onCopy;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The Composer and Integer come last, after changed2; a non-Integer second argument throws
        // ClassCastException, and whatever renderPasswordDetail returns is returned unchanged.
        return PasswordDetailScreenKt.renderPasswordDetail(passwordViewModel, passkeyViewModel, noteViewModel, entryId, showPassword, isEditable, iconDisplayMode, isLocked, onBack, onEdit, onDelete, titleContent, onCopy, modifier, changed, changed1, changed2, (Composer) a, (Integer) b);
    }
}
