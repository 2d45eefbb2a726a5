/*
 * Defers the start of an import: nine values are captured once, and each no-argument invoke hands
 * them in field order to ImportDataScreenKt.startImport and returns its result.
 */
package app.ui.screens;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import l7.q_2;

import n0.xa_2;

import s0.a1_2;

import w7.M_2;

public final class StartImportAction implements Function0 {
    public final M_2 owner;
    public final a1_2 stateA;
    public final a1_2 stateB;
    public final q_2 launcher;
    public final Context context;
    public final xa_2 stateC;
    public final String key;
    public final Function0 onResult;
    public final a1_2 stateD;

    public StartImportAction(M_2 owner, a1_2 stateA, a1_2 stateB, q_2 launcher, Context context, xa_2 stateC, String key, Function0 onResult, a1_2 stateD) {
        this.owner = owner;
        this.stateA = stateA;
        this.stateB = stateB;
        this.launcher = launcher;
        this.context = context;
        this.stateC = stateC;
        this.key = key;
        this.onResult = onResult;
        this.stateD = stateD;
    }

    @Override
    public final Object invoke() {
        // The field order matches ConfirmImportAction exactly, so one set of values can build both
        // actions, but each must stay aligned with its own callee's parameter order.
        return ImportDataScreenKt.startImport(owner, stateA, stateB, launcher, context, stateC, key, onResult, stateD);
    }
}
