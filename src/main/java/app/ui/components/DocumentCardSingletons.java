/*
 * Holds seven composable wrappers, built once in declaration order when the class initialises.
 * Each wraps one DocumentCardLambda singleton with its own key and passes false as the second
 * argument. Each getter returns the current value of its public static field.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/* compiled from: DocumentCard.kt */
public final class DocumentCardSingletons {
    public static final DocumentCardSingletons INSTANCE = new DocumentCardSingletons();
    /**
     * Each key must equal the one its DocumentCardLambda class passes to ComposerKt.o, for example
     * -485394693 for DocumentCardLambda1. All seven are created once, when this class initialises.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-485394693, false, DocumentCardLambda1.INSTANCE);
    /**
     * As with lambda1, the keys for lambda2 to lambda7 are the first arguments the matching
     * DocumentCardLambda classes pass to ComposerKt.traceEventStart, from 357072182 for
     * DocumentCardLambda2 to -96845017 for DocumentCardLambda7.
     */
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(357072182, false, DocumentCardLambda2.INSTANCE);
    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(1356892409, false, DocumentCardLambda3.INSTANCE);
    public static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(-1410632009, false, DocumentCardLambda4.INSTANCE);
    public static Function2 lambda5 = ComposableLambdaKt.composableLambdaInstance(-410811782, false, DocumentCardLambda5.INSTANCE);
    public static Function2 lambda6 = ComposableLambdaKt.composableLambdaInstance(-475469084, false, DocumentCardLambda6.INSTANCE);
    public static Function2 lambda7 = ComposableLambdaKt.composableLambdaInstance(-96845017, false, DocumentCardLambda7.INSTANCE);

    /**
     * The getters create nothing lazily. They return whatever the static fields hold, so
     * reassigning a field changes what later calls get.
     */
    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }

    public final Function2 getLambda3() {
        return lambda3;
    }

    public final Function2 getLambda4() {
        return lambda4;
    }

    public final Function2 getLambda5() {
        return lambda5;
    }

    public final Function2 getLambda6() {
        return lambda6;
    }

    public final Function2 getLambda7() {
        return lambda7;
    }
}
