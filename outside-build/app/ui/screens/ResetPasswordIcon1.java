package app.ui.screens;

import W6.K_2;

import h0.a_2;

import k0.n1_2;

import l7.p_2;

import n0.X3_2;

import s0.r_2;
import s0.t_2;

final class ResetPasswordIcon1 implements p_2 {
    public static final ResetPasswordIcon1 INSTANCE = new ResetPasswordIcon1();

    public final void content(r_2 composer, int iChanged) {
        // Nothing changed and the composer may skip this group
        if ((iChanged & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(-1463686931, iChanged, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$ResetPasswordScreenKt.lambda-1.<anonymous> (ResetPasswordScreen.kt:131)");
        }
        // The description is null, so no text accompanies this icon. The t_2.o key matches lambda1
        // in ResetPasswordComposables.
        X3_2.e(n1_2.a(a_2.a.a()), null, null, 0L, composer, 48, 12);
        if (t_2.k()) {
            t_2.n();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((r_2) obj, ((Number) obj2).intValue());
        return K_2.a;
    }
}
