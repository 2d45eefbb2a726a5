package app.ui.components;

import W6.K_2;

import app.monica.content.ResourceIds;

import l7.p_2;

import r1.f_2;

import s0.t_2;

final class BankCardCardSingletons$CardIconContent implements p_2 {
    public static final BankCardCardSingletons$CardIconContent INSTANCE = new BankCardCardSingletons$CardIconContent();

    public final void Content(s0.r_2 composer, int changed) {
        // (changed & 3) == 2 means bit 0 is clear and bit 1 is set. It skips only when
        // composer.w() also returns true, so changed values of 1 or 3 always run the body.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(424058858, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$BankCardCardKt.lambda-1.<anonymous> (BankCardCard.kt:181)");
        }
        // The icon is given ResourceIds.creditCardDescription as its description string.
        n0.X3_2.e(k0.t1_2.a(h0.a_2.a.a()), f_2.a(ResourceIds.creditCardDescription, composer, 0), null, 0L, composer, 0, 12);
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
