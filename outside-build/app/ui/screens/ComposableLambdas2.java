package app.ui.screens;

import E0.z_2;

import l7.p_2;

public final class ComposableLambdas2 {
    public static final ComposableLambdas2 INSTANCE = new ComposableLambdas2();
    /**
     * Key 769696921 matches the one passed to t_2.o in ColorSchemeIconLambda.Content; change both
     * together.
     */
    public static p_2 iconLambda = z_2.c(
            769696921,
            false,
            ColorSchemeIconLambda.INSTANCE
    );
    /**
     * Likewise, 312720697 matches ColorSchemeTitleLambda.Content.
     */
    public static p_2 titleLambda = z_2.c(
            312720697,
            false,
            ColorSchemeTitleLambda.INSTANCE
    );

    public final p_2 getIconLambda() {
        return iconLambda;
    }

    public final p_2 getTitleLambda() {
        return titleLambda;
    }
}
