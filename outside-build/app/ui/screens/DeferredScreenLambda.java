package app.ui.screens;

import android.content.Context;

import androidx.fragment.app.Fragment;

import database.FingerprintAuthenticator;

import app.vault2.SettingsViewModel;

import l7.Function0;

import s0.MutableState;

/**
 * Holds the arguments for building the unlock dialog until it is needed. Each invoke calls
 * buildUnlockDialog again with the same captured objects and returns its result.
 */
public final class DeferredScreenLambda implements Function0 {
    public final Fragment fragment;

    public final FingerprintAuthenticator repository;

    public final Context context;

    public final SettingsViewModel scope;

    public final MutableState settings;

    public DeferredScreenLambda(Fragment fragment, FingerprintAuthenticator repository, Context context,
            SettingsViewModel scope, MutableState settings) {
        this.fragment = fragment;
        this.repository = repository;
        this.context = context;
        this.scope = scope;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        return MasterPasswordLockingSettingsScreenKt.buildUnlockDialog(this.fragment, this.repository, this.context, this.scope, this.settings);
    }
}
