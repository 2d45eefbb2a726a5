/*
 * Captures sixty-four values and, on each no-argument invoke, hands all of them unchanged and in
 * constructor order to AddEditPasswordScreenKt.settingsScreenContent, returning its result.
 * Forty-seven of the values share the a1_2 type, six are F_2 and two are F2_2, so the compiler
 * cannot catch a swapped pair among them; the only guard is keeping the constructor, the fields
 * and the call in one matching order. Within this class each field is read only in invoke.
 */
package app.ui.screens;

import I0.F_2;

import android.content.Context;

import app.vault2.PasswordViewModel;
import app.vault2.TotpViewModel;

import l7.a_2;
import l7.l_2;

import s0.F2_2;
import s0.a1_2;

import w7.M_2;

/**
 * The two booleans, enabled and showDialog, are the only primitives; every other field is a
 * reference stored as passed with no null check, so a null reaches the callee as null.
 */
public final class SettingsScreenContent implements a_2 {

    public final Context context;

    public final boolean enabled;

    public final F_2 repository;

    public final String title;

    public final F_2 navigator;

    public final F_2 preferences;

    public final F_2 session;

    public final PasswordViewModel dispatcher;

    /**
     * itemA to itemE mix three a1_2 fields with one F_2 and one F2_2, so the shared name prefix
     * does not imply a shared type.
     */
    public final a1_2 itemA;

    public final a1_2 itemB;

    public final a1_2 itemC;

    public final F_2 itemD;

    public final F2_2 itemE;

    /**
     * stateA through stateZ and then stateA0 through stateM0 form one unbroken run of thirty-nine
     * a1_2 fields passed back to back.
     */
    public final a1_2 stateA;

    public final a1_2 stateB;

    public final a1_2 stateC;

    public final a1_2 stateD;

    public final a1_2 stateE;

    public final a1_2 stateF;

    public final a1_2 stateG;

    public final a1_2 stateH;

    public final a1_2 stateI;

    public final a1_2 stateJ;

    public final a1_2 stateK;

    public final a1_2 stateL;

    public final a1_2 stateM;

    public final a1_2 stateN;

    public final a1_2 stateO;

    public final a1_2 stateP;

    public final a1_2 stateQ;

    public final a1_2 stateR;

    public final a1_2 stateS;

    public final a1_2 stateT;

    public final a1_2 stateU;

    public final a1_2 stateV;

    public final a1_2 stateW;

    public final a1_2 stateX;

    public final a1_2 stateY;

    public final a1_2 stateZ;

    public final a1_2 stateA0;

    public final a1_2 stateB0;

    public final a1_2 stateC0;

    public final a1_2 stateD0;

    public final a1_2 stateE0;

    public final a1_2 stateF0;

    public final a1_2 stateG0;

    public final a1_2 stateH0;

    public final a1_2 stateI0;

    public final a1_2 stateJ0;

    public final a1_2 stateK0;

    public final a1_2 stateL0;

    public final a1_2 stateM0;

    /**
     * bundle holds a TotpViewModel while dispatcher holds a PasswordViewModel; match each to the
     * callee by type, since the names say nothing of it.
     */
    public final TotpViewModel bundle;

    /**
     * showDialog is fixed at construction because the field is final; a different value needs a
     * new instance.
     */
    public final boolean showDialog;

    public final F_2 dialogState;

    public final M_2 launcher;

    public final l_2 onResult;

    public final a_2 onDismiss;

    /**
     * stateT0 to stateX0 follow the dialog and callback values, not stateM0, so the suffix letters
     * do not show where a value sits in the call.
     */
    public final a1_2 stateT0;

    public final a1_2 stateU0;

    public final a1_2 stateV0;

    public final a1_2 stateW0;

    public final a1_2 stateX0;

    /**
     * cardSettings is both the last stored value and the last argument; it shares the F2_2 type
     * with itemE.
     */
    public final F2_2 cardSettings;

    /**
     * Each parameter is assigned to the field of the same name and nothing else happens, so
     * construction cannot fail on a null or any other value.
     */
    public SettingsScreenContent(final Context context, final boolean enabled, final F_2 repository, final String title, final F_2 navigator, final F_2 preferences, final F_2 session, final PasswordViewModel dispatcher, final a1_2 itemA, final a1_2 itemB, final a1_2 itemC, final F_2 itemD, final F2_2 itemE, final a1_2 stateA, final a1_2 stateB, final a1_2 stateC, final a1_2 stateD, final a1_2 stateE, final a1_2 stateF, final a1_2 stateG, final a1_2 stateH, final a1_2 stateI, final a1_2 stateJ, final a1_2 stateK, final a1_2 stateL, final a1_2 stateM, final a1_2 stateN, final a1_2 stateO, final a1_2 stateP, final a1_2 stateQ, final a1_2 stateR, final a1_2 stateS, final a1_2 stateT, final a1_2 stateU, final a1_2 stateV, final a1_2 stateW, final a1_2 stateX, final a1_2 stateY, final a1_2 stateZ, final a1_2 stateA0, final a1_2 stateB0, final a1_2 stateC0, final a1_2 stateD0, final a1_2 stateE0, final a1_2 stateF0, final a1_2 stateG0, final a1_2 stateH0, final a1_2 stateI0, final a1_2 stateJ0, final a1_2 stateK0, final a1_2 stateL0, final a1_2 stateM0, final TotpViewModel bundle, final boolean showDialog, final F_2 dialogState, final M_2 launcher, final l_2 onResult, final a_2 onDismiss, final a1_2 stateT0, final a1_2 stateU0, final a1_2 stateV0, final a1_2 stateW0, final a1_2 stateX0, final F2_2 cardSettings) {
        this.context = context;
        this.enabled = enabled;
        this.repository = repository;
        this.title = title;
        this.navigator = navigator;
        this.preferences = preferences;
        this.session = session;
        this.dispatcher = dispatcher;
        this.itemA = itemA;
        this.itemB = itemB;
        this.itemC = itemC;
        this.itemD = itemD;
        this.itemE = itemE;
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
        this.stateK = stateK;
        this.stateL = stateL;
        this.stateM = stateM;
        this.stateN = stateN;
        this.stateO = stateO;
        this.stateP = stateP;
        this.stateQ = stateQ;
        this.stateR = stateR;
        this.stateS = stateS;
        this.stateT = stateT;
        this.stateU = stateU;
        this.stateV = stateV;
        this.stateW = stateW;
        this.stateX = stateX;
        this.stateY = stateY;
        this.stateZ = stateZ;
        this.stateA0 = stateA0;
        this.stateB0 = stateB0;
        this.stateC0 = stateC0;
        this.stateD0 = stateD0;
        this.stateE0 = stateE0;
        this.stateF0 = stateF0;
        this.stateG0 = stateG0;
        this.stateH0 = stateH0;
        this.stateI0 = stateI0;
        this.stateJ0 = stateJ0;
        this.stateK0 = stateK0;
        this.stateL0 = stateL0;
        this.stateM0 = stateM0;
        this.bundle = bundle;
        this.showDialog = showDialog;
        this.dialogState = dialogState;
        this.launcher = launcher;
        this.onResult = onResult;
        this.onDismiss = onDismiss;
        this.stateT0 = stateT0;
        this.stateU0 = stateU0;
        this.stateV0 = stateV0;
        this.stateW0 = stateW0;
        this.stateX0 = stateX0;
        this.cardSettings = cardSettings;
    }

    @Override
    public final Object invoke() {
        // The argument list mirrors the constructor exactly; when adding or removing a value,
        // change the parameter, the field, the assignment and this call together, or two
        // same-typed values can silently trade places.
        return AddEditPasswordScreenKt.settingsScreenContent(context, enabled, repository, title, navigator, preferences, session, dispatcher, itemA, itemB, itemC, itemD, itemE, stateA, stateB, stateC, stateD, stateE, stateF, stateG, stateH, stateI, stateJ, stateK, stateL, stateM, stateN, stateO, stateP, stateQ, stateR, stateS, stateT, stateU, stateV, stateW, stateX, stateY, stateZ, stateA0, stateB0, stateC0, stateD0, stateE0, stateF0, stateG0, stateH0, stateI0, stateJ0, stateK0, stateL0, stateM0, bundle, showDialog, dialogState, launcher, onResult, onDismiss, stateT0, stateU0, stateV0, stateW0, stateX0, cardSettings);
    }
}
