/*
 * Defers ImportDataScreenKt.confirmImportWithOptions: twelve captured values are stored once and
 * forwarded on every no-argument invoke, with the callee's result returned unchanged.
 */
package app.ui.screens;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import l7.q_2;

import n0.xa_2;

import s0.a1_2;

import w7.M_2;

public final class ConfirmImportWithOptionsAction implements Function0 {
    public final M_2 owner;
    public final a1_2 stateA;
    public final a1_2 stateB;
    public final q_2 launcher;
    public final xa_2 stateC;
    public final Context context;
    public final a1_2 stateD;
    public final String key;
    public final Function0 onResult;
    public final a1_2 stateE;
    public final a1_2 stateF;
    public final a1_2 stateG;

    /**
     * Every reference is kept exactly as given, so the action works on the same objects on each
     * run and cannot be pointed at different ones later.
     */
    public ConfirmImportWithOptionsAction(M_2 owner, a1_2 stateA, a1_2 stateB, q_2 launcher, xa_2 stateC, Context context, a1_2 stateD, String key, Function0 onResult, a1_2 stateE, a1_2 stateF, a1_2 stateG) {
        this.owner = owner;
        this.stateA = stateA;
        this.stateB = stateB;
        this.launcher = launcher;
        this.stateC = stateC;
        this.context = context;
        this.stateD = stateD;
        this.key = key;
        this.onResult = onResult;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
    }

    @Override
    public final Object invoke() {
        // Unlike ConfirmImportAction, stateC comes before context here and three more state
        // holders follow onResult; the order must match confirmImportWithOptions' parameters
        // because values are passed by position.
        return ImportDataScreenKt.confirmImportWithOptions(owner, stateA, stateB, launcher, stateC, context, stateD, key, onResult, stateE, stateF, stateG);
    }
}
