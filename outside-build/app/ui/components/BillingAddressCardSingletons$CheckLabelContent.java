package app.ui.components;

import W6.K_2;

import app.monica.content.ResourceIds;

import l7.p_2;

import r1.f_2;

import s0.t_2;

final class BillingAddressCardSingletons$CheckLabelContent implements p_2 {
    public static final BillingAddressCardSingletons$CheckLabelContent INSTANCE = new BillingAddressCardSingletons$CheckLabelContent();

    public final void Content(s0.r_2 composer, int changed) {
        // The body is skipped only when (changed & 3) == 2 and composer.w() returns true. A
        // changed value with bit 0 set always renders.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(1948532239, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$BillingAddressCardKt.lambda-1.<anonymous> (BillingAddressCard.kt:190)");
        }
        // The text comes from ResourceIds.confirmLabel, the same resource used by
        // BankCardCardSingletons$CheckLabelContent.
        n0.jc.j(f_2.a(ResourceIds.confirmLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
