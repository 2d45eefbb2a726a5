package app.ui.screens

import I1.h_2
import L.u1_2
import L0.m_2
import W6.K_2
import h0.a_2
import k0.j_2
import l7.p_2
import n0.X3_2
import s0.r_2
import s0.t_2

internal object PaddedIconSlot : p_2 {
    fun renderContent(composer: r_2, changed: Int) {
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(1459143448, changed, -1,
                    "com.example.monica.ui.screens.ComposableSingletons\$AddEditPasswordScreenKt.lambda-98.<anonymous> (AddEditPasswordScreen.kt:4815)")
            }
            // Size is u1_2.q with 16 on m_2.a_5, with no description and tint 0L, unlike
            // SpacedIconSlot, which also pads by 6.
            X3_2.e(j_2.a(a_2.a.a()), null, u1_2.q(m_2.a_5, h_2.j(16)), 0L, composer, 432, 8)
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
