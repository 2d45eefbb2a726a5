/*
 * Stores thirteen values (eight a1_2 values, an M_2, an r_2, an xa_2, an Android Context and a
 * Function0) and on invoke passes them in constructor order to
 * ImportDataScreenKt.importDataScreen, returning its result.
 */
package app.ui.screens;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import l7.r_2;

import n0.xa_2;

import s0.a1_2;

import w7.M_2;

public final class ScreenFactory implements Function0 {
    public final a1_2 stateD;
    public final a1_2 stateE;
    public final M_2 scope;
    public final r_2 handler;
    public final xa_2 hostState;
    public final Context context;
    public final a1_2 stateR;
    public final a1_2 stateT;
    public final a1_2 stateV;
    /**
     * action is handed to importDataScreen as a value; invoke does not call it itself.
     */
    public final Function0 action;
    public final a1_2 stateX;
    public final a1_2 stateY;
    public final a1_2 stateZ;

    public ScreenFactory(a1_2 stateD, a1_2 stateE, M_2 scope, r_2 handler, xa_2 hostState, Context context, a1_2 stateR, a1_2 stateT, a1_2 stateV, Function0 action, a1_2 stateX, a1_2 stateY, a1_2 stateZ) {
        this.stateD = stateD;
        this.stateE = stateE;
        this.scope = scope;
        this.handler = handler;
        this.hostState = hostState;
        this.context = context;
        this.stateR = stateR;
        this.stateT = stateT;
        this.stateV = stateV;
        this.action = action;
        this.stateX = stateX;
        this.stateY = stateY;
        this.stateZ = stateZ;
    }

    @Override
    public final Object invoke() {
        // Each call reuses the same captured objects, so invoking this function repeatedly calls
        // importDataScreen with identical arguments.
        return ImportDataScreenKt.importDataScreen(this.stateD, this.stateE, this.scope, this.handler, this.hostState, this.context, this.stateR, this.stateT, this.stateV, this.action, this.stateX, this.stateY, this.stateZ);
    }
}
