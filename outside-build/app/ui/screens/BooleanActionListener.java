/*
 * Adapts a one-argument callback into a call of LockingSettingsContent.onUnlockResult. It passes
 * the six values captured at construction plus the incoming argument cast to Boolean.
 */
package app.ui.screens;

import android.content.Context;

import database.FingerprintAuthenticator;

import app.vault2.SettingsViewModel;

import l7.a_2;
import l7.l_2;

import s0.a1_2;

public final class BooleanActionListener implements l_2 {
    public final FingerprintAuthenticator database;
    public final a1_2 stateFirst;
    public final a1_2 stateSecond;
    public final Context context;
    public final a_2 callback;
    public final SettingsViewModel preferences;

    /**
     * Parameters arrive in a different order from the field declarations. Invoke forwards them in
     * this constructor's order.
     */
    public BooleanActionListener(FingerprintAuthenticator database, a_2 callback, SettingsViewModel preferences, Context context, a1_2 stateFirst, a1_2 stateSecond) {
        this.database = database;
        this.callback = callback;
        this.preferences = preferences;
        this.context = context;
        this.stateFirst = stateFirst;
        this.stateSecond = stateSecond;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean or null; any other type throws ClassCastException before
        // onUnlockResult runs.
        return LockingSettingsContent.onUnlockResult(this.database, this.callback, this.preferences, this.context, this.stateFirst, this.stateSecond, (Boolean) obj);
    }
}
