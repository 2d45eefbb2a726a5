package app.ui.screens;

import W6.K_2;

import h0.a_2;

import k0.F_2;

import l7.p_2;

import n0.J4_2;
import n0.X3_2;

import s0.r_2;
import s0.t_2;

final class ResetPasswordTintedIcon implements p_2 {
    public static final ResetPasswordTintedIcon INSTANCE = new ResetPasswordTintedIcon();

    public final void content(r_2 composer, int iChanged) {
        // Nothing changed and the composer may skip this group
        if ((iChanged & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(-947066314, iChanged, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$ResetPasswordScreenKt.lambda-4.<anonymous> (ResetPasswordScreen.kt:314)");
        }
        // This is the only reset icon that passes a tint, which it takes from the theme through
        // J4_2.a. The description stays null.
        X3_2.e(F_2.a(a_2.a.a()), null, null, J4_2.a.a(composer, J4_2.b).c0(), composer, 48, 4);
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
