package app.ui.screens;

import W6.K_2;

import l7.p_2;

import n0.jc;

import r1.f_2;

import app.monica.content.ResourceIds;

import s0.r_2;
import s0.t_2;

/**
 * Keeps no state, so the one INSTANCE is shared through ComposableLambdas2.iconLambda.
 */
final class ColorSchemeIconLambda implements p_2 {
    public static final ColorSchemeIconLambda INSTANCE = new ColorSchemeIconLambda();

    ColorSchemeIconLambda() {
    }

    public final void Content(r_2 $composer, int $changed) {
        // Nothing changed and the composer may skip this group.
        if (($changed & 3) == 2 && $composer.w()) {
            // Only the low two bits are tested. For example, $changed 6 gives 6 & 3 = 2, so it
            // returns here when w() is true.
            $composer.F();
            return;
        }
        // t_2.o and t_2.n sit behind the same t_2.k() check; a return added between them would
        // leave t_2.n uncalled.
        if (t_2.k()) {
            t_2.o(
                    769696921,
                    $changed,
                    -1,
                    "raltatix.ru.monica.ui.screens.ComposableSingletons$ColorSchemeSelectionScreenKt.lambda-1.<anonymous> (ColorSchemeSelectionScreen.kt:103)"
            );
        }
        jc.j(
                f_2.a(ResourceIds.screenTitle, $composer, 0),
                null,
                0L,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                $composer,
                0,
                0,
                262142
        );
        if (t_2.k()) {
            t_2.n();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 must be a Number; null or any other type throws before Content runs.
        Content((r_2) p1, ((Number) p2).intValue());
        return K_2.a;
    }
}
