/*
 * Captures sixteen values and three ints. When called with a Composer and an Integer, it forwards
 * all nineteen plus those two to ImportDataScreenKt.importDataLayout and returns its result. The
 * two call arguments are the only values that vary between invocations.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l7.q_2;
import l7.r_2;
import l7.s_2;

public final class ScreenRenderer implements Function2 {
    public final Function0 stateD;
    public final Function2 stateE;
    public final Function2 stateK;
    public final q_2 stateN;
    public final q_2 stateP;
    public final Function2 stateQ;
    public final r_2 stateR;
    public final s_2 stateT;
    public final Function1 stateV;
    public final q_2 stateW;
    public final r_2 stateX;
    public final Function2 stateY;
    public final Function2 stateZ;
    public final Function2 stateA;
    public final Function2 stateB;
    public final q_2 stateC;
    /**
     * indexD, indexE and indexF hold the constructor's updateChanged, updateChanged1 and changed,
     * in that order, and are passed to importDataLayout just before the composer.
     */
    public final int indexD;
    public final int indexE;
    public final int indexF;

    public ScreenRenderer(Function0 stateD, Function2 stateE, Function2 stateK, q_2 stateN, q_2 stateP,
                           Function2 stateQ, r_2 stateR, s_2 stateT, Function1 stateV, q_2 stateW,
                           r_2 stateX, Function2 stateY, Function2 stateZ, Function2 stateA, Function2 stateB,
                           q_2 stateC, int updateChanged, int updateChanged1, int changed) {
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateK = stateK;
        this.stateN = stateN;
        this.stateP = stateP;
        this.stateQ = stateQ;
        this.stateR = stateR;
        this.stateT = stateT;
        this.stateV = stateV;
        this.stateW = stateW;
        this.stateX = stateX;
        this.stateY = stateY;
        this.stateZ = stateZ;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.indexD = updateChanged;
        this.indexE = updateChanged1;
        this.indexF = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed is cast to Integer rather than read through Number, so a boxed value of another
        // numeric type throws ClassCastException; a non-Composer first argument fails the same
        // way.
        return ImportDataScreenKt.importDataLayout(this.stateD, this.stateE, this.stateK, this.stateN, this.stateP,
                this.stateQ, this.stateR, this.stateT, this.stateV, this.stateW, this.stateX, this.stateY, this.stateZ,
                this.stateA, this.stateB, this.stateC, this.indexD, this.indexE, this.indexF, (Composer) composer,
                (Integer) changed);
    }
}
