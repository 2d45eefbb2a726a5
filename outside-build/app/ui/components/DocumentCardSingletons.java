package app.ui.components;

import E0.z_2;

import l7.p_2;

/* compiled from: DocumentCard.kt */
public final class DocumentCardSingletons {
    public static final DocumentCardSingletons INSTANCE = new DocumentCardSingletons();
    /**
     * Each key must equal the one its DocumentCardLambda class passes to t_2.o, for example
     * -485394693 for DocumentCardLambda1. All seven are created once, when this class initialises.
     */
    public static p_2 lambda1 = z_2.c(-485394693, false, DocumentCardLambda1.INSTANCE);
    public static p_2 lambda2 = z_2.c(357072182, false, DocumentCardLambda2.INSTANCE);
    public static p_2 lambda3 = z_2.c(1356892409, false, DocumentCardLambda3.INSTANCE);
    public static p_2 lambda4 = z_2.c(-1410632009, false, DocumentCardLambda4.INSTANCE);
    public static p_2 lambda5 = z_2.c(-410811782, false, DocumentCardLambda5.INSTANCE);
    public static p_2 lambda6 = z_2.c(-475469084, false, DocumentCardLambda6.INSTANCE);
    public static p_2 lambda7 = z_2.c(-96845017, false, DocumentCardLambda7.INSTANCE);

    public final p_2 getLambda1() {
        return lambda1;
    }

    public final p_2 getLambda2() {
        return lambda2;
    }

    public final p_2 getLambda3() {
        return lambda3;
    }

    public final p_2 getLambda4() {
        return lambda4;
    }

    public final p_2 getLambda5() {
        return lambda5;
    }

    public final p_2 getLambda6() {
        return lambda6;
    }

    public final p_2 getLambda7() {
        return lambda7;
    }
}
