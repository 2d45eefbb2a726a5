package app.ui.components;

import W6.K_2;

import l7.p_2;

import s0.t_2;

final class BankCardCardSingletons$ExpandIconContent implements p_2 {
    public static final BankCardCardSingletons$ExpandIconContent INSTANCE = new BankCardCardSingletons$ExpandIconContent();

    public final void Content(s0.r_2 composer, int changed) {
        // The skip needs (changed & 3) == 2 and composer.w() to return true. Any value with bit 0
        // set always renders.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(-2028621336, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$BankCardCardKt.lambda-3.<anonymous> (BankCardCard.kt:218)");
        }
        // The description is null here, unlike CardIconContent, and the call passes flags 48 and
        // mask 12.
        n0.X3_2.e(k0.d1_2.a(h0.a_2.a.a()), null, null, 0L, composer, 48, 12);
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
