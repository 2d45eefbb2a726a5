/*
 * Stores fourteen values at construction and, each time invoke runs with its single argument,
 * forwards all of them plus that argument, cast to P_2, to TotpListKt.buildItemList, returning the
 * result unchanged. Only the constructor writes the fields, so every call passes the same stored
 * values and references.
 */
package app.ui;

import N.P_2;

import app.vault2.TotpViewModel;

import java.util.Map;

import l7.l_2;

import L9.n_2;

import s0.F2_2;
import s0.a1_2;

import dispatch.Dispatcher;

/**
 * Lambda that passes its captured state on to the item list builder.
 */
public final class ContentLambda1 implements l_2 {
    /**
     * Each parameter is assigned to its field with no checks, so null references are kept and
     * handed on later.
     */
    public ContentLambda1(a1_2 viewModelState, n_2 repository, 
            a1_2 dataSource, Dispatcher dispatcher, a1_2 onLoad, 
            a1_2 onSave, a1_2 onDelete, l_2 onRefresh, 
            TotpViewModel clock, long timeoutMillis, Map cache, 
            a1_2 errorHandler, F2_2 launcher, F2_2 onComplete) {
        this.viewModelState = viewModelState;
        this.repository = repository;
        this.dataSource = dataSource;
        this.dispatcher = dispatcher;
        this.onLoad = onLoad;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onRefresh = onRefresh;
        this.clock = clock;
        this.timeoutMillis = timeoutMillis;
        this.cache = cache;
        this.errorHandler = errorHandler;
        this.launcher = launcher;
        this.onComplete = onComplete;
    }

    public final a1_2 viewModelState;

    public final n_2 repository;

    public final a1_2 dataSource;

    public final Dispatcher dispatcher;

    public final a1_2 onLoad;

    public final a1_2 onSave;

    public final a1_2 onDelete;

    public final l_2 onRefresh;

    public final TotpViewModel clock;

    /**
     * A primitive, so the value seen by buildItemList is the one passed when this lambda was
     * built.
     */
    public final long timeoutMillis;

    public final Map cache;

    public final a1_2 errorHandler;

    public final F2_2 launcher;

    public final F2_2 onComplete;

    @Override
    public final Object invoke(Object var1) {
        // Five a1_2 fields and two F2_2 fields share types, so swapping them here would compile
        // but reach the wrong parameter. An argument of another type throws ClassCastException at
        // the cast, while null passes it.
        return TotpListKt.buildItemList(this.viewModelState, this.repository, this.dataSource, this.dispatcher, this.onLoad, this.onSave, this.onDelete, this.onRefresh, this.clock, this.timeoutMillis, this.cache, this.errorHandler, this.launcher, this.onComplete, (P_2)var1);
    }
}
