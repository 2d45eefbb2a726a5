package app.ui.components;

import E0.z_2;

import l7.p_2;

public final class NotePickerSingletons {
    public static final NotePickerSingletons INSTANCE = new NotePickerSingletons();
    /**
     * Each key equals the id the matching NotePickerLambda passes to t_2.o; edit them together.
     */
    public static p_2 lambda_1 = z_2.c(262637664,false, NotePickerLambda1.INSTANCE);
    public static p_2 lambda_2 = z_2.c(-1156686367,false, NotePickerLambda2.INSTANCE);

    public final p_2 getLambda_1() {
        return lambda_1;
    }

    public final p_2 getLambda_2() {
        return lambda_2;
    }
}
