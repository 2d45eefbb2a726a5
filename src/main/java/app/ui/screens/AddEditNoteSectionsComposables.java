/*
 * Builds seven composable lambdas once, in the static initializer, each wrapping one content
 * singleton under a fixed integer key. Each getter returns the stored instance, so repeated calls
 * yield the same object.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Holds the composable lambda singletons of the note sections screen
public final class AddEditNoteSectionsComposables {
    /**
     * The getters are instance methods, so callers reach them through this shared instance.
     */
    public static final AddEditNoteSectionsComposables INSTANCE = new AddEditNoteSectionsComposables();
    /**
     * Each field is assigned in the static block below. The fields are public and not final, so a
     * getter returns whatever is stored at the moment of the call.
     */
    public static Function2 lambda1;
    public static Function2 lambda2;
    public static Function2 lambda3;
    public static Function2 lambda4;
    public static Function2 lambda5;
    public static Function2 lambda6;
    public static Function2 lambda7;

    static {
        // Each key here equals the key that the wrapped class passes to traceEventStart, so
        // changing a key on one side leaves the two out of step.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-235443294, false, NoteSectionsLabel1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-1771453301, false, NoteSectionsLabel2.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(1138616635, false, NoteSectionsSubtitle.INSTANCE);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(-504639814, false, NoteSectionsLabel4.INSTANCE);
        lambda5 = ComposableLambdaKt.composableLambdaInstance(-491191767, false, NoteSectionsLabel5.INSTANCE);
        lambda6 = ComposableLambdaKt.composableLambdaInstance(-558526200, false, NoteSectionsIcon.INSTANCE);
        lambda7 = ComposableLambdaKt.composableLambdaInstance(481604991, false, NoteSectionsPaddedIcon.INSTANCE);
    }

    /**
     * Returns the lambda wrapping NoteSectionsLabel1; the other getters map to lambda2 through
     * lambda7 in the same way.
     */
    public final Function2 getNoteLabel1() {
        return lambda1;
    }

    public final Function2 getNoteLabel2() {
        return lambda2;
    }

    public final Function2 getNoteSubtitle() {
        return lambda3;
    }

    public final Function2 getNoteLabel4() {
        return lambda4;
    }

    public final Function2 getNoteLabel5() {
        return lambda5;
    }

    public final Function2 getNoteIcon() {
        return lambda6;
    }

    public final Function2 getPaddedNoteIcon() {
        return lambda7;
    }
}
