/*
 * Creates both NotePicker composable lambdas once, at class load, with composableLambdaInstance
 * and tracked false. Each key matches its lambda's traceEventStart key. The getters return
 * whatever the public static fields currently hold.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class NotePickerSingletons {
    public static final NotePickerSingletons INSTANCE = new NotePickerSingletons();
    public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(262637664,false, NotePickerLambda1.INSTANCE);
    public static Function2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(-1156686367,false, NotePickerLambda2.INSTANCE);

    public final Function2 getLambda_1() {
        return lambda_1;
    }

    public final Function2 getLambda_2() {
        return lambda_2;
    }
}
