/*
 * Holds eighteen values for ToggleRowKt.ToggleRow: six booleans, two floats, seven callbacks, one
 * more boolean and two ints. On each call with a Composer and an Integer it forwards them,
 * followed by those two arguments, to ToggleRow and returns the result.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleRowContent implements Function2 {
    /**
     * Fields are declared in a different order from the constructor. The constructor and the
     * ToggleRow call both use the order enabledD through enabledQ, sizeR, sizeT, declarationV
     * through declarationB, declarationC, declarationD, declarationE.
     */
    public final Function0 declarationV;
    public final Function0 declarationW;
    public final Function0 declarationX;
    public final Function0 declarationY;
    public final Function0 declarationZ;
    public final Function1 declarationA;
    public final Function0 declarationB;
    public final boolean declarationC;
    /**
     * declarationD is an int while enabledD is a boolean; the shared letter does not link them.
     */
    public final int declarationD;
    public final boolean enabledD;
    public final int declarationE;
    public final boolean enabledE;
    public final boolean enabledK;
    public final boolean enabledN;
    public final boolean enabledP;
    public final boolean enabledQ;
    public final float sizeR;
    public final float sizeT;

    public ToggleRowContent(boolean enabledD, boolean enabledE, boolean enabledK, boolean enabledN, boolean enabledP, boolean enabledQ, float sizeR, float sizeT, Function0 declarationV, Function0 declarationW, Function0 declarationX, Function0 declarationY, Function0 declarationZ, Function1 declarationA, Function0 declarationB, boolean declarationC, int declarationD, int declarationE) {
        this.enabledD = enabledD;
        this.enabledE = enabledE;
        this.enabledK = enabledK;
        this.enabledN = enabledN;
        this.enabledP = enabledP;
        this.enabledQ = enabledQ;
        this.sizeR = sizeR;
        this.sizeT = sizeT;
        this.declarationV = declarationV;
        this.declarationW = declarationW;
        this.declarationX = declarationX;
        this.declarationY = declarationY;
        this.declarationZ = declarationZ;
        this.declarationA = declarationA;
        this.declarationB = declarationB;
        this.declarationC = declarationC;
        this.declarationD = declarationD;
        this.declarationE = declarationE;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The six leading booleans share one type, as do the two floats, so a swap among them
        // still compiles. changed is cast to Integer, so another Number subtype throws
        // ClassCastException.
        return ToggleRowKt.ToggleRow(this.enabledD, this.enabledE, this.enabledK, this.enabledN, this.enabledP, this.enabledQ, this.sizeR, this.sizeT, this.declarationV, this.declarationW, this.declarationX, this.declarationY, this.declarationZ, this.declarationA, this.declarationB, this.declarationC, this.declarationD, this.declarationE, (Composer) composer, (Integer) changed);
    }
}
