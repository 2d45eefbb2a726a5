package app.ui.components;

import h0.a_2;

import k0.G_2;

import l7.p_2;

import n0.J4_2;
import n0.X3_2;

import s0.r_2;
import s0.t_2;

import W6.K_2;

final class CardWalletAddTopBarsLambda2 implements p_2 {
    public static final CardWalletAddTopBarsLambda2 INSTANCE = new CardWalletAddTopBarsLambda2();

    public final void Content(r_2 composer, int changed) {
        // Skipped only when the low two bits of changed equal 2 and composer.w() is true. For
        // example, 10 & 3 = 2.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(871896198, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$CardWalletAddTopBarsKt.lambda-2.<anonymous> (CardWalletAddTopBars.kt:307)");
            }
            // This call is identical to the one in CardWalletAddTopBarsLambda1; only the key
            // differs.
            X3_2.e(G_2.a(a_2.a.a()), null, null, J4_2.a.a(composer, J4_2.b).c0(), composer, 48, 4);
            if (t_2.k()) {
                t_2.n();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((r_2) composer, ((Number) changed).intValue());
        return K_2.a;
    }
}
