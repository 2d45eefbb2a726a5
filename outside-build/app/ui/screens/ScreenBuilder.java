/*
 * Bundles thirty-four values into a no-argument function: a boolean, an F_2, an Android Context, a
 * t_2, twenty-eight a1_2 values, an M_2 and a CategoryPreferencesRepository. Its invoke calls
 * ScreenBuilderKt.buildScreen with all of them and returns the result. Nothing is computed here;
 * the object only fixes the arguments so the call can run later, as often as invoke is called.
 */
package app.ui.screens;

import I0.F_2;

import android.content.Context;

import database.CategoryPreferencesRepository;

import kotlin.jvm.functions.Function0;

import l7.t_2;

import s0.a1_2;

import w7.M_2;

public final class ScreenBuilder implements Function0 {
    public final boolean enabled;
    public final F_2 settings;
    public final Context context;
    public final t_2 navigator;
    public final a1_2 stateP;
    public final a1_2 stateQ;
    public final a1_2 stateR;
    public final a1_2 stateT;
    public final a1_2 stateV;
    public final a1_2 stateW;
    public final a1_2 stateX;
    public final a1_2 stateY;
    public final a1_2 stateZ;
    public final a1_2 stateA;
    public final a1_2 stateB;
    public final a1_2 stateC;
    public final a1_2 stateD2;
    public final a1_2 stateE2;
    public final a1_2 stateF;
    public final a1_2 stateG;
    public final a1_2 stateH;
    public final a1_2 stateI;
    public final a1_2 stateJ;
    public final a1_2 stateK2;
    public final a1_2 stateL;
    public final a1_2 stateM;
    public final a1_2 stateN2;
    public final a1_2 stateO;
    public final a1_2 stateP2;
    public final a1_2 stateQ2;
    public final a1_2 stateR2;
    /**
     * scope sits between stateR2 and stateT2 in both the constructor and the buildScreen call, so
     * the a1_2 values are not contiguous around it.
     */
    public final M_2 scope;
    public final a1_2 stateT2;
    public final CategoryPreferencesRepository repository;

    /**
     * Parameters arrive in the same order invoke later passes them on. The field names do not
     * follow that order alphabetically (stateA, stateB and stateC come after stateZ), so match
     * them by position, not by name.
     */
    public ScreenBuilder(boolean enabled, F_2 settings, Context context, t_2 navigator,
                        a1_2 stateP, a1_2 stateQ, a1_2 stateR, a1_2 stateT,
                        a1_2 stateV, a1_2 stateW, a1_2 stateX,
                        a1_2 stateY, a1_2 stateZ, a1_2 stateA,
                        a1_2 stateB, a1_2 stateC, a1_2 stateD2,
                        a1_2 stateE2, a1_2 stateF, a1_2 stateG,
                        a1_2 stateH, a1_2 stateI, a1_2 stateJ,
                        a1_2 stateK2, a1_2 stateL, a1_2 stateM,
                        a1_2 stateN2, a1_2 stateO, a1_2 stateP2,
                        a1_2 stateQ2, a1_2 stateR2, M_2 scope,
                        a1_2 stateT2, CategoryPreferencesRepository repository) {
        // Each field keeps the reference it was given, and invoke reads only these fields, so
        // every call of invoke sees the same objects.
        this.enabled = enabled;
        this.settings = settings;
        this.context = context;
        this.navigator = navigator;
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
        this.stateD2 = stateD2;
        this.stateE2 = stateE2;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.stateK2 = stateK2;
        this.stateL = stateL;
        this.stateM = stateM;
        this.stateN2 = stateN2;
        this.stateO = stateO;
        this.stateP2 = stateP2;
        this.stateQ2 = stateQ2;
        this.stateR2 = stateR2;
        this.scope = scope;
        this.stateT2 = stateT2;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        // Twenty-eight of these arguments share the type a1_2, so a swap between two of them still
        // compiles. When adding or removing a value, update the field, the parameter, the
        // assignment and this call together.
        return ScreenBuilderKt.buildScreen(this.enabled, this.settings, this.context, this.navigator, this.stateP,
                this.stateQ, this.stateR, this.stateT, this.stateV, this.stateW, this.stateX, this.stateY, this.stateZ,
                this.stateA, this.stateB, this.stateC, this.stateD2, this.stateE2, this.stateF, this.stateG,
                this.stateH, this.stateI, this.stateJ, this.stateK2, this.stateL, this.stateM, this.stateN2,
                this.stateO, this.stateP2, this.stateQ2, this.stateR2, this.scope, this.stateT2,
                this.repository);
    }
}
