/*
 * Defers an import confirmation: the constructor stores nine values, and each no-argument invoke
 * calls ImportDataScreenKt.confirmImport with them in field order and returns its result.
 * StartImportAction holds the same fields in the same order but calls startImport instead.
 */
package app.ui.screens;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import l7.q_2;

import n0.xa_2;

import s0.a1_2;

import w7.M_2;

public final class ConfirmImportAction implements Function0 {
    public final M_2 owner;
    public final a1_2 stateA;
    public final a1_2 stateB;
    public final q_2 launcher;
    public final Context context;
    public final xa_2 stateC;
    public final String key;
    public final Function0 onResult;
    public final a1_2 stateD;

    public ConfirmImportAction(M_2 owner, a1_2 stateA, a1_2 stateB, q_2 launcher, Context context, xa_2 stateC, String key, Function0 onResult, a1_2 stateD) {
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
        // Fields are passed by position, so reordering the constructor parameters changes which
        // value confirmImport receives for each slot.
        return ImportDataScreenKt.confirmImport(owner, stateA, stateB, launcher, context, stateC, key, onResult, stateD);
    }
}
