package app.ui.screens

import I1.h_2
import L.c1_2
import L.u1_2
import L0.m_2
import W6.K_2
import h0.a_2
import k0.n1_2
import l7.p_2
import n0.J4_2
import n0.X3_2
import s0.r_2
import s0.t_2

internal object SpacedIconSlot : p_2 {
    fun renderContent(composer: r_2, changed: Int) {
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(-607356678, changed, -1,
                    "com.example.monica.ui.screens.ComposableSingletons\$AddEditPasswordScreenKt.lambda-95.<anonymous> (AddEditPasswordScreen.kt:4667)")
            }
            // The modifier chain applies c1_2.n with 6, then u1_2.q with 16, starting from
            // m_2.a_5. Tint is R() of J4_2.a and the description is null.
            X3_2.e(n1_2.a(a_2.a.a()), null, u1_2.q(c1_2.n(m_2.a_5, h_2.j(6)), h_2.j(16)), J4_2.a.a(composer, J4_2.b).R(),
                composer, 432, 0)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        renderContent(composer as r_2, (changed as Number).toInt())
        return K_2.a
    }
}
