/*
 * Builds a one-argument function object that, given a ListScope, calls
 * MdbxManagerScreenKt.vaultListContent and returns its result. The call receives fifteen captured
 * values followed by that scope. The captured set pairs an MdbxVaultDiagnostics and a
 * LocalMdbxDatabase with a name, a Context, two ints, two booleans and seven no-argument
 * callbacks.
 */
package app.ui.screens;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lists.ListScope;

import app.vault.MdbxVaultDiagnostics;

import raltatix.ru.monica.data.LocalMdbxDatabase;

public final class VaultLoader implements Function1 {
    public final MdbxVaultDiagnostics service;
    public final LocalMdbxDatabase database;
    public final String name;
    public final Context context;
    public final boolean enabled;
    /**
     * pageSize and pageIndex get no range checks; a pageSize of 0 or a negative pageIndex reaches
     * vaultListContent unchanged.
     */
    public final int pageSize;
    public final int pageIndex;
    public final boolean refresh;
    public final Function0 stateV;
    public final Function0 stateW;
    public final Function0 stateX;
    public final Function0 stateY;
    public final Function0 stateZ;
    public final Function0 stateA;
    public final Function0 stateB;

    public VaultLoader(MdbxVaultDiagnostics service, LocalMdbxDatabase database, String name, Context context, boolean enabled, int pageSize, int pageIndex, boolean refresh, Function0 stateV, Function0 stateW, Function0 stateX, Function0 stateY, Function0 stateZ, Function0 stateA, Function0 stateB) {
        this.service = service;
        this.database = database;
        this.name = name;
        this.context = context;
        this.enabled = enabled;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.refresh = refresh;
        this.stateV = stateV;
        this.stateW = stateW;
        this.stateX = stateX;
        this.stateY = stateY;
        this.stateZ = stateZ;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    /**
     * The argument is cast to ListScope, so any other type throws ClassCastException. A null
     * passes the cast and reaches vaultListContent as null.
     */
    @Override
    public final Object invoke(Object listScope) {
        return MdbxManagerScreenKt.vaultListContent(this.service, this.database, this.name, this.context, this.enabled, this.pageSize, this.pageIndex, this.refresh, this.stateV, this.stateW, this.stateX, this.stateY, this.stateZ, this.stateA, this.stateB, (ListScope) listScope);
    }
}
