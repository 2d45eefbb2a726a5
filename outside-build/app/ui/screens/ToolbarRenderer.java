/*
 * Captures a ToolbarSource, nine function objects and an int, and becomes a two-argument function
 * object to be called with a Composer and an Integer change mask. invoke casts both arguments and
 * passes them after the stored values to ToolbarContentKt.toolbarContent, returning its result.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import vault.ToolbarSource;

public final class ToolbarRenderer implements Function2 {
    public final ToolbarSource source;
    public final Function0 stateE;
    public final Function0 stateK;
    /**
     * sizeSpec and count are one-argument functions; the other seven callbacks take no arguments.
     */
    public final Function1 sizeSpec;
    public final Function0 stateP;
    public final Function0 stateQ;
    public final Function1 count;
    public final Function0 stateT;
    public final Function0 stateV;
    public final Function0 stateW;
    /**
     * flags is a stored value distinct from the changed argument; it goes just before the Composer
     * in the forwarded call.
     */
    public final int flags;

    public ToolbarRenderer(ToolbarSource source, Function0 stateE, Function0 stateK, Function1 sizeSpec, Function0 stateP, Function0 stateQ, Function1 count, Function0 stateT, Function0 stateV, Function0 stateW, int flags) {
        this.source = source;
        this.stateE = stateE;
        this.stateK = stateK;
        this.sizeSpec = sizeSpec;
        this.stateP = stateP;
        this.stateQ = stateQ;
        this.count = count;
        this.stateT = stateT;
        this.stateV = stateV;
        this.stateW = stateW;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return ToolbarContentKt.toolbarContent(this.source, this.stateE, this.stateK, this.sizeSpec, this.stateP, this.stateQ, this.count, this.stateT, this.stateV, this.stateW, this.flags, (Composer) composer, ((Integer) changed).intValue());
    }
}
