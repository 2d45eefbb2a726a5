/*
 * Captures twenty-three values at construction and, on each two-argument invoke, forwards them in
 * declaration order, followed by the arguments cast to r_2 and Integer, to ScreenKt.renderDialog,
 * returning its result. The fields are final, so every call on one instance passes the same values
 * and references.
 */
package app.ui;

import android.content.Context;

import mivera.repository.MiveraRepository;

import crypto2.CryptoManager;

import app.vault2.LocalKeePassViewModel;
import app.vault2.PasswordViewModel;

import java.util.List;
import java.util.Set;

import l7.a_2;
import l7.l_2;
import l7.p_2;

import s0.r_2;

import raltatix.ru.monica.data.PasswordDatabase;

import w7.M_2;

/**
 * Lambda that passes its captured state on to the dialog renderer.
 */
public final class ContentLambda3 implements p_2 {
    /**
     * A primitive stored once; this instance always forwards the value it was built with.
     */
    public final boolean showDialog;

    public final List entries;

    public final List groups;

    public final List tags;

    public final List folders;

    public final PasswordDatabase database;

    public final LocalKeePassViewModel options;

    public final CryptoManager labels;

    /**
     * The only Set captured here; only its reference is kept, so if it is changed elsewhere before
     * invoke, renderDialog sees those changes.
     */
    public final Set selection;

    public final List pinned;

    public final List archived;

    public final PasswordListAggregateUiState style;

    public final PasswordViewModel strings;

    public final MiveraRepository clock;

    public final Context context;

    public final M_2 modifier;

    public final l_2 onConfirm;

    public final l_2 onCancel;

    public final a_2 onShow;

    public final a_2 onHide;

    public final int width;

    public final int height;

    public final int padding;

    /**
     * Stores each parameter unchanged; nothing is validated, so width, height and padding may be
     * zero or negative.
     */
    public ContentLambda3(boolean showDialog, List entries, List groups, 
            List tags, List folders, PasswordDatabase database, 
            LocalKeePassViewModel options, CryptoManager labels, Set selection, 
            List pinned, List archived, PasswordListAggregateUiState style, 
            PasswordViewModel strings, MiveraRepository clock, 
            Context context, M_2 modifier, l_2 onConfirm, 
            l_2 onCancel, a_2 onShow, a_2 onHide, 
            int width, int height, int padding) {
        this.showDialog = showDialog;
        this.entries = entries;
        this.groups = groups;
        this.tags = tags;
        this.folders = folders;
        this.database = database;
        this.options = options;
        this.labels = labels;
        this.selection = selection;
        this.pinned = pinned;
        this.archived = archived;
        this.style = style;
        this.strings = strings;
        this.clock = clock;
        this.context = context;
        this.modifier = modifier;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onShow = onShow;
        this.onHide = onHide;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        // The six List fields share a type, as do onConfirm with onCancel and onShow with onHide,
        // so this order alone ties each to its parameter; a swap compiles but misroutes data. var2
        // must be an Integer or null, or the cast throws ClassCastException.
        return ScreenKt.renderDialog(this.showDialog, this.entries, this.groups, this.tags, this.folders, this.database, this.options, this.labels, this.selection, this.pinned, this.archived, this.style, this.strings, this.clock, this.context, this.modifier, this.onConfirm, this.onCancel, this.onShow, this.onHide, this.width, this.height, this.padding, (r_2)var1, (Integer)var2);
    }
}
