package app.ui.components;

import W6.K_2;

import app.monica.content.ResourceIds;

import l7.p_2;

import r1.f_2;

import s0.t_2;

final class BankCardCardSingletons$ExpandLabelContent implements p_2 {
    public static final BankCardCardSingletons$ExpandLabelContent INSTANCE = new BankCardCardSingletons$ExpandLabelContent();

    public final void Content(s0.r_2 composer, int changed) {
        // The body is skipped only when bit 0 of changed is clear, bit 1 is set, and composer.w()
        // returns true. For example, changed 2 may skip, but 3 never does.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(1266525733, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$BankCardCardKt.lambda-2.<anonymous> (BankCardCard.kt:212)");
        }
        // The label text comes from ResourceIds.expandLabel, and every other argument is left at
        // its default.
        n0.jc.j(f_2.a(ResourceIds.expandLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
