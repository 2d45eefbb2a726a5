package app.ui.components;

import I1.h_2;

import l7.p_2;

import n0.J4_2;
import n0.T_2;

import s0.r_2;
import s0.t_2;

import T0.v0_2;

import W6.K_2;

final class BottomSheetLambda implements p_2 {
    public static final BottomSheetLambda INSTANCE = new BottomSheetLambda();

    public final void Content(r_2 composer, int changed) {
        // The body is skipped only when changed & 3 equals 2 and composer.w() is true. For
        // example, 6 & 3 = 2 skips, but 3 does not.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            // t_2.o and t_2.n share the same t_2.k() check, so they stay paired.
            if (t_2.k()) {
                t_2.o(800565423, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$BottomSheetStabilityKt.lambda-1.<anonymous> (BottomSheetStability.kt:65)");
            }
            T_2 defaults = T_2.a;
            long color = v0_2.l(J4_2.a.a(composer, J4_2.b).V(), 0.38f, 0.0f, 0.0f, 0.0f, 14, null);
            defaults.d(null, h_2.j(40), 0.0f, null, color, composer, 196656, 13);
            if (t_2.k()) {
                t_2.n();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Any Number is accepted and truncated by intValue. K_2.a is always returned.
        Content((r_2) composer, ((Number) changed).intValue());
        return K_2.a;
    }
}
