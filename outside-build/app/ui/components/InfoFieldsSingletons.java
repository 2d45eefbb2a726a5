/*
 * Builds two z_2.c wrappers once, at class load, around the two InfoFields lambdas, each keyed
 * with the number its lambda passes to t_2.o.
 */
package app.ui.components;

import E0.z_2;

import l7.p_2;

public final class InfoFieldsSingletons {
    public static final InfoFieldsSingletons INSTANCE = new InfoFieldsSingletons();
    public static p_2 lambda_1 = z_2.c(-2129435529,false, InfoFieldsLambda1.INSTANCE);
    public static p_2 lambda_2 = z_2.c(1167411627,false, InfoFieldsLambda2.INSTANCE);

    public final p_2 getLambda_1() {
        return lambda_1;
    }

    public final p_2 getLambda_2() {
        return lambda_2;
    }
}
