package app.ui.screens;

import W6.K_2;

import h0.a_2;

import k0.M2_2;

import l7.p_2;

import n0.X3_2;

import s0.r_2;
import s0.t_2;

final class ResetPasswordIcon3 implements p_2 {
    public static final ResetPasswordIcon3 INSTANCE = new ResetPasswordIcon3();

    public final void content(r_2 composer, int iChanged) {
        // Nothing changed and the composer may skip this group
        if ((iChanged & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(2111435721, iChanged, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$ResetPasswordScreenKt.lambda-3.<anonymous> (ResetPasswordScreen.kt:202)");
        }
        // Draws the same icon as ResetPasswordIcon2. Only the key 2111435721 tells the two groups
        // apart, and the description is null.
        X3_2.e(M2_2.a(a_2.a.a()), null, null, 0L, composer, 48, 12);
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
