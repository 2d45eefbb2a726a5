package app.ui.components;

import W6.K_2;

import app.monica.content.ResourceIds;

import l7.p_2;

import r1.f_2;

import s0.t_2;

final class BankCardCardSingletons$CollapseLabelContent implements p_2 {
    public static final BankCardCardSingletons$CollapseLabelContent INSTANCE = new BankCardCardSingletons$CollapseLabelContent();

    public final void Content(s0.r_2 composer, int changed) {
        // A value of (changed & 3) == 2 together with composer.w() returning true skips the body.
        // A changed value with bit 0 set always runs it.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(-501178458, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$BankCardCardKt.lambda-4.<anonymous> (BankCardCard.kt:229)");
        }
        // The label text comes from ResourceIds.collapseLabel, and every other argument is left at
        // its default.
        n0.jc.j(f_2.a(ResourceIds.collapseLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
