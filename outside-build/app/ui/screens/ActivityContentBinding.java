/*
 * Holds ten references captured at construction and, on each no-argument invoke, passes them
 * unchanged and in constructor order to OneDriveScreen.Content.Actions.bindActivityContent,
 * returning whatever that call returns. The fields are final, so every invoke on one instance sees
 * the same references; nothing here is computed or checked.
 */
package app.ui.screens;

import android.app.Activity;

import app.vault2.LocalVaultManager;

import database.OneDriveUploader;

import l7.a_2;

import s0.a1_2;

import w7.M_2;

public final class ActivityContentBinding implements a_2 {

    public final Activity activity;

    public final M_2 launcher;

    public final a1_2 state;

    public final a1_2 repository;

    public final OneDriveUploader navigator;

    public final a1_2 preferences;

    public final LocalVaultManager scope;

    public final a1_2 dispatcher;

    public final a1_2 callback;

    public final a1_2 context;

    public ActivityContentBinding(final Activity activity, final M_2 launcher, final a1_2 state, final a1_2 repository, final OneDriveUploader navigator, final a1_2 preferences, final LocalVaultManager scope, final a1_2 dispatcher, final a1_2 callback, final a1_2 context) {
        this.activity = activity;
        this.launcher = launcher;
        this.state = state;
        this.repository = repository;
        this.navigator = navigator;
        this.preferences = preferences;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Arguments must stay in this exact order; seven of them share the a1_2 type, so a swapped
        // pair would still compile yet reach the wrong parameter.
        return OneDriveScreen.Content.Actions.bindActivityContent(activity, launcher, state, repository, navigator, preferences, scope, dispatcher, callback, context);
    }
}
