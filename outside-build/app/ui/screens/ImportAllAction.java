/*
 * Defers ImportDataScreenKt.importAll until invoked: the context, owner, six a1_2 holders, one
 * xa_2 holder, three q_2 values and the onDone callback are captured once and forwarded in field
 * order on each call.
 */
package app.ui.screens;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import l7.q_2;

import n0.xa_2;

import s0.a1_2;

import w7.M_2;

public final class ImportAllAction implements Function0 {
    public final Context context;
    public final M_2 owner;
    public final a1_2 stateA;
    public final a1_2 stateB;
    public final xa_2 stateC;
    public final a1_2 stateD;
    public final a1_2 stateE;
    public final a1_2 stateF;
    public final q_2 stateG;
    public final q_2 stateH;
    public final q_2 stateI;
    public final a1_2 stateJ;
    public final Function0 onDone;

    public ImportAllAction(Context context, M_2 owner, a1_2 stateA, a1_2 stateB, xa_2 stateC, a1_2 stateD, a1_2 stateE, a1_2 stateF, q_2 stateG, q_2 stateH, q_2 stateI, a1_2 stateJ, Function0 onDone) {
        this.context = context;
        this.owner = owner;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Context leads here, unlike the other import actions where owner comes first, and onDone
        // is last; since arguments are positional, this order must stay in step with importAll's
        // parameters.
        return ImportDataScreenKt.importAll(context, owner, stateA, stateB, stateC, stateD, stateE, stateF, stateG, stateH, stateI, stateJ, onDone);
    }
}
