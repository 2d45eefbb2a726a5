/*
 * Holds a vault entry item, two lists, two a1_2 values and six callbacks, and on each invoke hands
 * all eleven, plus the argument cast to P_2, to MdbxManagerScreenKt.mdbxManagerScreen, returning
 * its result. The captured values are fixed at construction; only the invoke argument changes
 * between calls.
 */
package app.ui.screens;

import N.P_2;

import app.vault2.LocalVaultManager;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s0.a1_2;

public final class ListRenderer implements Function1 {
    public final LocalVaultManager.MiveraSyncEntry.Item sourceD;
    /**
     * Only the List references are stored, so changes the caller later makes to these lists are
     * seen by mdbxManagerScreen.
     */
    public final List itemsE;
    public final List itemsK;
    public final a1_2 stateN;
    public final a1_2 stateP;
    public final Function2 handlerQ;
    public final Function1 stateR;
    public final Function1 stateT;
    public final Function0 stateV;
    public final Function1 stateW;
    public final Function1 stateX;

    public ListRenderer(LocalVaultManager.MiveraSyncEntry.Item sourceD, List itemsE, List itemsK,
                        a1_2 stateN, a1_2 stateP,
                        final Function2 handlerQ,
                        Function1 stateR, Function1 stateT, Function0 stateV,
                        Function1 stateW, Function1 stateX) {
        this.sourceD = sourceD;
        this.itemsE = itemsE;
        this.itemsK = itemsK;
        this.stateN = stateN;
        this.stateP = stateP;
        this.handlerQ = handlerQ;
        this.stateR = stateR;
        this.stateT = stateT;
        this.stateV = stateV;
        this.stateW = stateW;
        this.stateX = stateX;
    }

    @Override
    public final Object invoke(Object value) {
        // itemsE and itemsK share the type List, and several callbacks share Function1, so
        // swapping them here would still compile; a non-P_2 argument throws ClassCastException.
        return MdbxManagerScreenKt.mdbxManagerScreen(this.sourceD, this.itemsE, this.itemsK, this.stateN, this.stateP,
                this.handlerQ, this.stateR, this.stateT, this.stateV, this.stateW, this.stateX,
                (P_2) value);
    }
}
