/*
 * Captures one set of ItemDetail arguments in final fields and, on every invoke, passes them on in
 * constructor order followed by the composer and change value that invoke receives, so each call
 * replays the same values.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.ui.screens.ItemCategory;

// Restart lambda: calls ItemDetail again with the captured arguments on recomposition.
public final class ItemDetailLambda implements Function2 {
    public final Va.a_2 navigator;
    public final boolean showEditor;
    public final ItemCategory category;
    public final DrawerCategory drawerCategory;
    /**
     * All action fields from onBack to onUnlock share one type except onTitleChange, so exchanging
     * two of them in the constructor or in invoke still compiles but hands ItemDetail the wrong
     * action.
     */
    public final l7.a_2 onBack;
    public final l7.a_2 onSave;
    public final l7.a_2 onDelete;
    public final l7.a_2 onCopy;
    public final l7.a_2 onShare;
    public final l7.a_2 onFavorite;
    public final l7.a_2 onArchive;
    public final l7.l_2 onTitleChange;
    public final l7.a_2 onPin;
    public final l7.a_2 onMove;
    public final l7.a_2 onLock;
    public final l7.a_2 onUnlock;
    /**
     * columns and rows are int snapshots taken at construction; a later change at their source
     * reaches ItemDetail only through a new instance.
     */
    public final int columns;
    public final int rows;

    public ItemDetailLambda(
            Va.a_2 navigator,
            boolean showEditor,
            ItemCategory category,
            DrawerCategory drawerCategory,
            l7.a_2 onBack,
            l7.a_2 onSave,
            l7.a_2 onDelete,
            l7.a_2 onCopy,
            l7.a_2 onShare,
            l7.a_2 onFavorite,
            l7.a_2 onArchive,
            l7.l_2 onTitleChange,
            l7.a_2 onPin,
            l7.a_2 onMove,
            l7.a_2 onLock,
            l7.a_2 onUnlock,
            int columns,
            int rows
    ) {
        this.navigator = navigator;
        this.showEditor = showEditor;
        this.category = category;
        this.drawerCategory = drawerCategory;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onCopy = onCopy;
        this.onShare = onShare;
        this.onFavorite = onFavorite;
        this.onArchive = onArchive;
        this.onTitleChange = onTitleChange;
        this.onPin = onPin;
        this.onMove = onMove;
        this.onLock = onLock;
        this.onUnlock = onUnlock;
        this.columns = columns;
        this.rows = rows;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // For invoke(c, 0) this calls ItemDetail(navigator, showEditor, ..., columns, rows, c, 0)
        // and returns its result; a first argument that is not a Composer or a second that is not
        // an Integer throws ClassCastException before ItemDetail runs.
        return SimpleMainScreenKt.ItemDetail(
                navigator,
                showEditor,
                category,
                drawerCategory,
                onBack,
                onSave,
                onDelete,
                onCopy,
                onShare,
                onFavorite,
                onArchive,
                onTitleChange,
                onPin,
                onMove,
                onLock,
                onUnlock,
                columns,
                rows,
                (Composer) composer,
                (Integer) changed
        );
    }
}
