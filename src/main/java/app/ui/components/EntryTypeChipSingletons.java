package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/* compiled from: EntryTypeChip.kt */
public final class EntryTypeChipSingletons {
    public static final EntryTypeChipSingletons INSTANCE = new EntryTypeChipSingletons();
    /**
     * Key -1430212056 must equal the one EntryTypeChipLambda1 passes to ComposerKt.traceEventStart.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1430212056, false, EntryTypeChipLambda1.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
