/*
 * Binds the seven arguments of ScreenBuildersKt.buildScreen so the call can be made later through
 * Kotlin's no-argument Function0. Unlike the Function2 wrappers here, invoke takes no composer or
 * flag argument and performs no casts.
 */
package app.ui;

import android.content.Context;

import database.Database;

import app.vault2.PasswordViewModel;

import crypto2.CryptoManager;

import kotlin.jvm.functions.Function0;

/** 对 buildScreen 的无参 lambda 包装。 */
public final class ScreenInvokeWrapper implements Function0 {
    public final Database dataSource;
    public final androidx.fragment.app.t_2 fragmentTransaction;
    public final Context context;
    public final L.G_2 resourceHolder;
    /**
     * Named viewState but holds the CryptoManager. settings likewise holds a PasswordViewModel.
     */
    public final CryptoManager viewState;
    public final PasswordViewModel settings;
    public final Function0 parentAction;

    public ScreenInvokeWrapper(Database dataSource, androidx.fragment.app.t_2 fragmentTransaction, Context context,
            L.G_2 resourceHolder, CryptoManager viewState, PasswordViewModel settings, Function0 parentAction) {
        this.dataSource = dataSource;
        this.fragmentTransaction = fragmentTransaction;
        this.context = context;
        this.resourceHolder = resourceHolder;
        this.viewState = viewState;
        this.settings = settings;
        this.parentAction = parentAction;
    }

    @Override
    public final Object invoke() {
        // Returns buildScreen's result unchanged. parentAction is passed through, not called here.
        return ScreenBuildersKt.buildScreen(dataSource, fragmentTransaction, context,
                resourceHolder, viewState, settings, parentAction);
    }
}
