/*
 * Stores five values and, each time its zero-argument invoke runs, passes them to
 * PasswordDisplayOptionsSheetContent.passwordCardModeSelected and returns that result. Nothing
 * happens at construction, and every call reuses the same stored references.
 */
package app.ui;

import raltatix.ru.monica.data.ListDisplayMode;

import l7.a_2;
import l7.l_2;

import n0.z9_2;

import w7.M_2;

/**
 * Lambda run when the password card mode is selected in the display options sheet.
 */
public final class DeferredLoaderLambda2 implements a_2 {
    public DeferredLoaderLambda2(l_2 callback, ListDisplayMode mode, M_2 scope, 
            z9_2 store, a_2 action) {
        this.callback = callback;
        this.mode = mode;
        this.scope = scope;
        this.store = store;
        this.action = action;
    }

    public final l_2 callback;

    public final ListDisplayMode mode;

    public final M_2 scope;

    public final z9_2 store;

    public final a_2 action;

    @Override
    public final Object invoke() {
        return PasswordDisplayOptionsSheetContent.passwordCardModeSelected(this.callback, this.mode, this.scope, this.store, this.action);
    }
}
