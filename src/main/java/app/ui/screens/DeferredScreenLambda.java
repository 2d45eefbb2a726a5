/*
 * Stores a FragmentActivity, a FingerprintAuthenticator, a Context, a SettingsViewModel and a
 * MutableState. When called with no arguments, it opens the unlock flow by passing all five to
 * MasterPasswordLockingSettingsScreenKt.buildUnlockDialog.
 */
package app.ui.screens;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import database.FingerprintAuthenticator;

import app.vault2.SettingsViewModel;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class DeferredScreenLambda implements Function0 {
    public final FragmentActivity fragment;

    public final FingerprintAuthenticator repository;

    public final Context context;

    public final SettingsViewModel scope;

    public final MutableState settings;

    public DeferredScreenLambda(FragmentActivity fragment, FingerprintAuthenticator repository, Context context,
            SettingsViewModel scope, MutableState settings) {
        this.fragment = fragment;
        this.repository = repository;
        this.context = context;
        this.scope = scope;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        MasterPasswordLockingSettingsScreenKt.buildUnlockDialog(this.fragment, this.repository, this.context, this.scope, this.settings);
        // Any value from buildUnlockDialog is discarded. Unit.INSTANCE is returned so that the
        // call fits a no-argument callback that returns Unit.
        return kotlin.Unit.INSTANCE;
    }
}
