/*
 * Wraps a Function1 and eight StateHolder references into a no-argument function object. Its
 * invoke calls ImportFormContent.clearForm with them in constructor order and returns the result.
 * Only references are kept, so the call acts on the holders the creator passed in, and each
 * invocation makes the clearForm call again.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import state.StateHolder;

public final class DeferredSettingsAction implements Function0 {
    /**
     * Unlike the other eight values, stateD is a one-argument function, and it leads the argument
     * list.
     */
    public final Function1 stateD;
    public final StateHolder stateE;
    public final StateHolder stateK;
    public final StateHolder stateN;
    public final StateHolder stateP;
    public final StateHolder stateQ;
    public final StateHolder stateR;
    public final StateHolder stateT;
    public final StateHolder stateV;

    public DeferredSettingsAction(Function1 stateD, StateHolder stateE, StateHolder stateK, StateHolder stateN, StateHolder stateP, StateHolder stateQ, StateHolder stateR, StateHolder stateT, StateHolder stateV) {
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateK = stateK;
        this.stateN = stateN;
        this.stateP = stateP;
        this.stateQ = stateQ;
        this.stateR = stateR;
        this.stateT = stateT;
        this.stateV = stateV;
    }

    @Override
    public final Object invoke() {
        return ImportFormContent.clearForm(this.stateD, this.stateE, this.stateK, this.stateN, this.stateP, this.stateQ, this.stateR, this.stateT, this.stateV);
    }
}
