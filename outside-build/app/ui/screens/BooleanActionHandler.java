/*
 * Captures a PasswordGenerator and seven a1_2 values once, then on each invoke forwards them in
 * constructor order, with the call's argument cast to Boolean, to ActionHandlerKt.handleBoolean
 * and returns whatever it returns.
 */
package app.ui.screens;

import database.PasswordGenerator;

import kotlin.jvm.functions.Function1;

import s0.a1_2;

public final class BooleanActionHandler implements Function1 {
    public final a1_2 stateD;
    public final PasswordGenerator sourceE;
    public final a1_2 stateK;
    public final a1_2 stateN;
    public final a1_2 stateP;
    public final a1_2 stateQ;
    public final a1_2 stateR;
    public final a1_2 stateT;

    public BooleanActionHandler(a1_2 stateD, PasswordGenerator sourceE, a1_2 stateK, a1_2 stateN, a1_2 stateP, a1_2 stateQ, a1_2 stateR, a1_2 stateT) {
        this.stateD = stateD;
        this.sourceE = sourceE;
        this.stateK = stateK;
        this.stateN = stateN;
        this.stateP = stateP;
        this.stateQ = stateQ;
        this.stateR = stateR;
        this.stateT = stateT;
    }

    @Override
    public final Object invoke(Object value) {
        // A null argument passes the cast as null, while any non-Boolean argument throws
        // ClassCastException before handleBoolean runs.
        return ActionHandlerKt.handleBoolean(this.stateD, this.sourceE, this.stateK, this.stateN, this.stateP, this.stateQ, this.stateR, this.stateT, (Boolean) value);
    }
}
