/*
 * Captures everything addEditSshKeyScreen needs except the Composer and the change mask, and
 * exposes it as a two-argument function object that can be called with just those two. invoke
 * casts the first argument to Composer and unboxes the second as an Integer. It then forwards the
 * sixteen stored values in constructor order, followed by those two call arguments, and returns
 * the result.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.vault2.LocalKeePassViewModel;
import app.vault2.PasswordViewModel;

public final class ItemFormRenderer implements Function2 {
    public final PasswordViewModel vault;
    public final LocalKeePassViewModel item;
    public final Long idValue;
    public final Long folderId;
    public final Long categoryId;
    public final String title;
    public final Long parentId;
    public final String subtitle;
    public final Function0 onSave;
    public final Function0 onCancel;
    public final Function0 onDelete;
    public final Function0 onOpen;
    public final Function1 content;
    /**
     * flagsA, flagsB and flagsC are never read here; they travel as three separate ints after the
     * callbacks and before the Composer.
     */
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    public ItemFormRenderer(PasswordViewModel vault, LocalKeePassViewModel item, Long idValue, Long folderId, Long categoryId, String title, Long parentId, String subtitle, Function0 onSave, Function0 onCancel, Function0 onDelete, Function0 onOpen, Function1 content, int flagsA, int flagsB, int flagsC) {
        this.vault = vault;
        this.item = item;
        this.idValue = idValue;
        this.folderId = folderId;
        this.categoryId = categoryId;
        this.title = title;
        this.parentId = parentId;
        this.subtitle = subtitle;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    /**
     * The second argument must be a non-null Integer. A null fails on unboxing with
     * NullPointerException, and a Long or any other Number fails the Integer cast with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return AddEditSshKeyScreenKt.addEditSshKeyScreen(this.vault, this.item, this.idValue, this.folderId, this.categoryId, this.title, this.parentId, this.subtitle, this.onSave, this.onCancel, this.onDelete, this.onOpen, this.content, this.flagsA, this.flagsB, this.flagsC, (Composer) composer, ((Integer) changed).intValue());
    }
}
