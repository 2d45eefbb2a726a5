package app.ui.components;

import W6.K_2;

import k0.d0_2;

import l7.p_2;

import s0.t_2;

final class BillingAddressCardSingletons$CheckIconContent implements p_2 {
    public static final BillingAddressCardSingletons$CheckIconContent INSTANCE = new BillingAddressCardSingletons$CheckIconContent();

    public final void Content(s0.r_2 composer, int changed) {
        // The body skips only when bit 1 is set, bit 0 is clear, and composer.w() returns true.
        // Any changed value with bit 0 set always renders.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(-1465595118, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$BillingAddressCardKt.lambda-2.<anonymous> (BillingAddressCard.kt:196)");
        }
        // This passes the n0.J4_2 theme value E() in place of 0L, with mask 4, the same as the
        // bank card check icon.
        n0.X3_2.e(d0_2.a(h0.a_2.a.a()), null, null, n0.J4_2.a.a(composer, n0.J4_2.b).E(), composer, 48, 4);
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
