/*
 * Holds an OtpType and six StateHolder references. When invoked with no arguments, it passes them
 * in that order to OtpTypeDropdownContent.updateOtpState and returns the result. Each instance is
 * bound to one OtpType value, and every invocation repeats the call with it.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function0;

import state.StateHolder;

import raltatix.ru.monica.data.model.OtpType;

public final class OtpEditorInvoker implements Function0 {
    public final OtpType otpType;
    public final StateHolder stateE;
    public final StateHolder stateK;
    public final StateHolder stateN;
    public final StateHolder stateP;
    public final StateHolder stateQ;
    public final StateHolder stateR;

    public OtpEditorInvoker(OtpType otpType, StateHolder stateE, StateHolder stateK, StateHolder stateN, StateHolder stateP, StateHolder stateQ, StateHolder stateR) {
        this.otpType = otpType;
        this.stateE = stateE;
        this.stateK = stateK;
        this.stateN = stateN;
        this.stateP = stateP;
        this.stateQ = stateQ;
        this.stateR = stateR;
    }

    @Override
    public final Object invoke() {
        return OtpTypeDropdownContent.updateOtpState(this.otpType, this.stateE, this.stateK, this.stateN, this.stateP, this.stateQ, this.stateR);
    }
}
