/*
 * Captures seventeen values at construction and, when invoke gets two arguments, forwards them in
 * declaration order, followed by the arguments cast to StorageTarget2 and BatchMoveAction, to
 * ScreenKt.renderContent, returning its result unchanged. The fields are final, so repeated calls
 * on one instance pass the same values.
 */
package app.ui;

import android.content.Context;

import app.ui.components.BatchMoveAction;
import app.ui.components.StorageTarget2;

import mivera.repository.MiveraRepository;

import crypto2.CryptoManager;

import app.vault2.LocalKeePassViewModel;
import app.vault2.PasswordViewModel;

import java.util.List;

import l7.a_2;
import l7.p_2;

import s0.a1_2;

import w7.M_2;

/**
 * Lambda that passes its captured state on to the content renderer.
 */
public final class ContentLambda2 implements p_2 {
    public final List items;

    public final PasswordBatchAggregateSelection viewState;

    /**
     * A primitive copy, so renderContent sees the loading flag as it was when this lambda was
     * created.
     */
    public final boolean isLoading;

    public final a_2 onOpen;

    public final a_2 onClose;

    public final Context context;

    public final List tabs;

    public final List filters;

    public final PasswordViewModel settings;

    public final M_2 preferences;

    public final a1_2 onItemClick;

    public final a1_2 onItemLongClick;

    public final LocalKeePassViewModel sessionStore;

    public final CryptoManager clipboardManager;

    public final PasswordListAggregateUiState theme;

    public final MiveraRepository navigator;

    public final a1_2 onBack;

    /**
     * Assigns each parameter to its field without checks; nulls are stored and forwarded as they
     * are.
     */
    public ContentLambda2(List items, PasswordBatchAggregateSelection viewState, 
            boolean isLoading, a_2 onOpen, a_2 onClose, Context context, 
            List tabs, List filters, PasswordViewModel settings, 
            M_2 preferences, a1_2 onItemClick, a1_2 onItemLongClick, 
            LocalKeePassViewModel sessionStore, CryptoManager clipboardManager, PasswordListAggregateUiState theme, 
            MiveraRepository navigator, a1_2 onBack) {
        this.items = items;
        this.viewState = viewState;
        this.isLoading = isLoading;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.context = context;
        this.tabs = tabs;
        this.filters = filters;
        this.settings = settings;
        this.preferences = preferences;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.sessionStore = sessionStore;
        this.clipboardManager = clipboardManager;
        this.theme = theme;
        this.navigator = navigator;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        // onOpen and onClose are both a_2, onItemClick and onItemLongClick both a1_2, and tabs and
        // filters both List, so swapping either member of a pair compiles yet misroutes it. A
        // wrongly typed argument throws ClassCastException at its cast, before renderContent runs.
        return ScreenKt.renderContent(this.items, this.viewState, this.isLoading, this.onOpen, this.onClose, this.context, this.tabs, this.filters, this.settings, this.preferences, this.onItemClick, this.onItemLongClick, this.sessionStore, this.clipboardManager, this.theme, this.navigator, this.onBack, (StorageTarget2)var1, (BatchMoveAction)var2);
    }
}
