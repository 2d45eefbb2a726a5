/*
 * Stores five values and, each time its zero-argument invoke runs, passes them to
 * PasswordDisplayOptionsSheetContent.stackCardModeSelected and returns that result. Nothing runs
 * until invoke, and each call reuses the same stored references.
 */
package app.ui;

import app.passwords.ui.ExpandMode;

import l7.a_2;
import l7.l_2;

import n0.z9_2;

import w7.M_2;

/**
 * Lambda run when the stack card mode is selected in the display options sheet.
 */
public final class DeferredLoaderLambda implements a_2 {
    public DeferredLoaderLambda(l_2 callback, ExpandMode mode, M_2 scope, 
            z9_2 store, a_2 action) {
        this.callback = callback;
        this.mode = mode;
        this.scope = scope;
        this.store = store;
        this.action = action;
    }

    public final l_2 callback;

    public final ExpandMode mode;

    public final M_2 scope;

    public final z9_2 store;

    public final a_2 action;

    @Override
    public final Object invoke() {
        return PasswordDisplayOptionsSheetContent.stackCardModeSelected(this.callback, this.mode, this.scope, this.store, this.action);
    }
}
