/*
 * Stores twenty-two values for the add/edit document content: a DocumentViewModel, nullable Long
 * values, strings, flags, callbacks, a Modifier and three ints. Each invoke forwards all of them
 * to AddEditDocumentScreenKt.renderAddEditDocumentContent, together with the composer and change
 * mask it receives. The class has no logic of its own. The argument order in invoke must match the
 * render function's parameter order exactly. Several neighbouring parameters share a type (Long,
 * String, boolean, Function1), so swapping two of them would still compile but would silently mix
 * up values.
 */
package app.ui.screens;

import L0.Modifier;

import app.vault2.DocumentViewModel;

import l7.Function0;
import l7.Function1;
import l7.Function2;

import s0.Composer;

public final class DialogLambda implements Function2 {
    public final DocumentViewModel dialogState;

    /**
     * This is a boxed Long, so it may hold null, and null is passed through without unboxing. The
     * same holds for createdAt, expiresAt, timestamp and count.
     */
    public final Long id;

    public final Function0 onConfirm;

    public final Long createdAt;

    public final Long expiresAt;

    public final String title;

    public final Long timestamp;

    public final String message;

    public final Long count;

    public final String name;

    public final boolean dismissible;

    public final Function0 onDismiss;

    public final boolean cancellable;

    public final boolean showIcon;

    public final Function1 confirmText;

    public final Function1 dismissText;

    public final Function1 extraText;

    public final Function1 extraAction;

    public final Modifier modifier;

    public final int width;

    public final int height;

    public final int padding;

    /**
     * The constructor only assigns fields and does no checks. Null references and any int values
     * are accepted here as they are.
     */
    public DialogLambda(DocumentViewModel dialogState, Long id, Function0 onConfirm, Long createdAt,
            Long expiresAt, String title, Long timestamp, String message,
            Long count, String name, boolean dismissible, Function0 onDismiss,
            boolean cancellable, boolean showIcon, Function1 confirmText, Function1 dismissText,
            Function1 extraText, Function1 extraAction, Modifier modifier, int width,
            int height, int padding) {
        this.dialogState = dialogState;
        this.id = id;
        this.onConfirm = onConfirm;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
        this.title = title;
        this.timestamp = timestamp;
        this.message = message;
        this.count = count;
        this.name = name;
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
        this.cancellable = cancellable;
        this.showIcon = showIcon;
        this.confirmText = confirmText;
        this.dismissText = dismissText;
        this.extraText = extraText;
        this.extraAction = extraAction;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer is cast to Composer and the change value is cast to Integer and unboxed. A
        // change value that is not an Integer throws ClassCastException, and a null one throws
        // NullPointerException before the render function runs.
        return AddEditDocumentScreenKt.renderAddEditDocumentContent(this.dialogState, this.id, this.onConfirm, this.createdAt, this.expiresAt, this.title, this.timestamp, this.message, this.count, this.name, this.dismissible, this.onDismiss, this.cancellable, this.showIcon, this.confirmText, this.dismissText, this.extraText, this.extraAction, this.modifier, this.width, this.height, this.padding, (Composer) composer, ((Integer) changed).intValue());
    }
}
