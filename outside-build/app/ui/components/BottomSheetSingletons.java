package app.ui.components;

import E0.z_2;

import l7.p_2;

/* compiled from: BottomSheetStability.kt */
public final class BottomSheetSingletons {
    public static final BottomSheetSingletons INSTANCE = new BottomSheetSingletons();
    /**
     * Key 800565423 must equal the one BottomSheetLambda passes to t_2.o.
     */
    public static p_2 content = z_2.c(800565423, false, BottomSheetLambda.INSTANCE);

    public final p_2 getContent() {
        return content;
    }
}
