package app.ui.components;

import W6.K_2;

import l7.p_2;

import s0.t_2;

final class BankCardCardSingletons$CollapseIconContent implements p_2 {
    public static final BankCardCardSingletons$CollapseIconContent INSTANCE = new BankCardCardSingletons$CollapseIconContent();

    public final void Content(s0.r_2 composer, int changed) {
        // The body is skipped only when (changed & 3) == 2 and composer.w() returns true. For
        // example, changed 1 or 3 always renders.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(498641769, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$BankCardCardKt.lambda-5.<anonymous> (BankCardCard.kt:235)");
        }
        // The description is null, and the arguments match ExpandIconContent except for the icon
        // source k0.b1_2.
        n0.X3_2.e(k0.b1_2.a(h0.a_2.a.a()), null, null, 0L, composer, 48, 12);
        if (t_2.k()) {
            t_2.n();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((s0.r_2) composer, ((Number) changed).intValue());
        return K_2.a;
    }
}
