package app.ui.screens;

import W6.K_2;

import h0.a_2;

import k0.l_2;

import l7.p_2;

import n0.X3_2;

import r1.f_2;

import app.monica.content.ResourceIds;

import s0.r_2;
import s0.t_2;

/**
 * Keeps no state and is shared through ComposableLambdas2.titleLambda.
 */
final class ColorSchemeTitleLambda implements p_2 {
    public static final ColorSchemeTitleLambda INSTANCE = new ColorSchemeTitleLambda();

    ColorSchemeTitleLambda() {
    }

    public final void Content(r_2 $composer, int $changed) {
        // Nothing changed and the composer may skip this group.
        if (($changed & 3) == 2 && $composer.w()) {
            // This is the skip case: $changed 10 gives 10 & 3 = 2.
            $composer.F();
            return;
        }
        // Keep t_2.o and t_2.n paired under the same t_2.k() check.
        if (t_2.k()) {
            t_2.o(
                    312720697,
                    $changed,
                    -1,
                    "raltatix.ru.monica.ui.screens.ComposableSingletons$ColorSchemeSelectionScreenKt.lambda-2.<anonymous> (ColorSchemeSelectionScreen.kt:111)"
            );
        }
        X3_2.e(
                l_2.a(a_2.a.a()),
                f_2.a(ResourceIds.iconDescription, $composer, 0),
                null,
                0L,
                $composer,
                0,
                12
        );
        if (t_2.k()) {
            t_2.n();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Other argument types fail with ClassCastException, and a null p2 throws.
        Content((r_2) p1, ((Number) p2).intValue());
        return K_2.a;
    }
}
