package app.ui.components;

import E0.z_2;

import l7.p_2;

/* compiled from: EntryTypeChip.kt */
public final class EntryTypeChipSingletons {
    public static final EntryTypeChipSingletons INSTANCE = new EntryTypeChipSingletons();
    /**
     * Key -1430212056 must equal the one EntryTypeChipLambda1 passes to t_2.o.
     */
    public static p_2 lambda1 = z_2.c(-1430212056, false, EntryTypeChipLambda1.INSTANCE);

    public final p_2 getLambda1() {
        return lambda1;
    }
}
