/*
 * Packages everything a bank card save needs into a no-argument action: the constructor captures
 * the enabled flag, a source, the bank card view model, an optional entry id, a scope, the
 * repository, a completion callback, card settings, a context, the category preferences repository
 * and thirty-five a1_2 state holders. invoke forwards all of them to
 * AddEditBankCardScreenKt.saveBankCard and returns its result. The constructor stores references
 * directly, so saveBankCard gets the same holder objects on every run rather than copies made at
 * construction.
 */
package app.ui.screens;

import I0.F_2;

import android.content.Context;

import database.CategoryPreferencesRepository;

import kotlin.jvm.functions.Function0;

import repository.BitwardenRepository;

import s0.F2_2;
import s0.a1_2;

import app.vault2.BankCardViewModel;

import w7.M_2;

public final class SaveBankCardAction implements Function0 {
    /**
     * enabled is only forwarded; invoke still calls saveBankCard when it is false and leaves any
     * gating to the callee.
     */
    public final boolean enabled;
    public final F_2 source;
    public final BankCardViewModel bankCardViewModel;
    /**
     * entryId is a boxed Long, so it can carry null; this class passes it through without
     * inspecting it, leaving saveBankCard to decide what a null or a given id means.
     */
    public final Long entryId;
    public final M_2 scope;
    public final BitwardenRepository miveraRepository;
    public final Function0 onDone;
    public final a1_2 stateA;
    public final a1_2 stateB;
    public final F2_2 cardSettings;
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
    public final a1_2 stateAA;
    public final a1_2 stateAB;
    public final a1_2 stateAC;
    public final a1_2 stateAD;
    public final a1_2 stateAE;
    public final a1_2 stateAF;
    public final a1_2 stateAG;
    public final Context context;
    public final a1_2 stateAH;
    public final a1_2 stateAI;
    public final CategoryPreferencesRepository preferencesRepository;

    public SaveBankCardAction(boolean enabled, F_2 source, BankCardViewModel bankCardViewModel, Long entryId, M_2 scope, BitwardenRepository miveraRepository, Function0 onDone, a1_2 stateA, a1_2 stateB, F2_2 cardSettings, a1_2 stateC, a1_2 stateD, a1_2 stateE, a1_2 stateF, a1_2 stateG, a1_2 stateH, a1_2 stateI, a1_2 stateJ, a1_2 stateK, a1_2 stateL, a1_2 stateM, a1_2 stateN, a1_2 stateO, a1_2 stateP, a1_2 stateQ, a1_2 stateR, a1_2 stateS, a1_2 stateT, a1_2 stateU, a1_2 stateV, a1_2 stateW, a1_2 stateX, a1_2 stateY, a1_2 stateZ, a1_2 stateAA, a1_2 stateAB, a1_2 stateAC, a1_2 stateAD, a1_2 stateAE, a1_2 stateAF, a1_2 stateAG, Context context, a1_2 stateAH, a1_2 stateAI, CategoryPreferencesRepository preferencesRepository) {
        this.enabled = enabled;
        this.source = source;
        this.bankCardViewModel = bankCardViewModel;
        this.entryId = entryId;
        this.scope = scope;
        this.miveraRepository = miveraRepository;
        this.onDone = onDone;
        this.stateA = stateA;
        this.stateB = stateB;
        this.cardSettings = cardSettings;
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
        this.stateAA = stateAA;
        this.stateAB = stateAB;
        this.stateAC = stateAC;
        this.stateAD = stateAD;
        this.stateAE = stateAE;
        this.stateAF = stateAF;
        this.stateAG = stateAG;
        this.context = context;
        this.stateAH = stateAH;
        this.stateAI = stateAI;
        this.preferencesRepository = preferencesRepository;
    }

    @Override
    public final Object invoke() {
        // All forty-five values are positional: cardSettings sits between stateB and stateC, and
        // context between stateAG and stateAH. Adding or moving a parameter in saveBankCard needs
        // the same move in both the field list and this call, or values of the same a1_2 type
        // would land in the wrong slot without any compile error.
        return AddEditBankCardScreenKt.saveBankCard(enabled, source, bankCardViewModel, entryId, scope, miveraRepository, onDone, stateA, stateB, cardSettings, stateC, stateD, stateE, stateF, stateG, stateH, stateI, stateJ, stateK, stateL, stateM, stateN, stateO, stateP, stateQ, stateR, stateS, stateT, stateU, stateV, stateW, stateX, stateY, stateZ, stateAA, stateAB, stateAC, stateAD, stateAE, stateAF, stateAG, context, stateAH, stateAI, preferencesRepository);
    }
}
