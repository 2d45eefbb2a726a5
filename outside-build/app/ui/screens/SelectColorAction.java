/*
 * Defers a colour pick: the seed, a provider function and five state holders are stored once, and
 * each no-argument invoke calls ColorPickerContent.selectColor with them in field order and
 * returns its result.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import s0.a1_2;

public final class SelectColorAction implements Function0 {
    public final long seed;
    public final Function1 provider;
    public final a1_2 stateA;
    public final a1_2 stateB;
    public final a1_2 stateC;
    public final a1_2 stateD;
    public final a1_2 stateE;

    public SelectColorAction(long seed, Function1 provider, a1_2 stateA, a1_2 stateB, a1_2 stateC, a1_2 stateD, a1_2 stateE) {
        this.seed = seed;
        this.provider = provider;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
    }

    @Override
    public final Object invoke() {
        // Because seed is a final long, repeated invocations of one instance pass the same seed.
        return ColorPickerContent.selectColor(seed, provider, stateA, stateB, stateC, stateD, stateE);
    }
}
