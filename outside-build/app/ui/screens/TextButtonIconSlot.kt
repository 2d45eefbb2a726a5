package app.ui.screens

import I1.h_2
import L.r1_2
import L.u1_2
import L.x1_2
import L0.m_2
import W6.K_2
import Z0.d_2
import app.monica.content.ResourceIds
import h0.a_2
import k0.g_2
import l7.q_2
import n0.X3_2
import n0.jc
import r1.f_2
import s0.r_2
import s0.t_2

internal object TextButtonIconSlot : q_2 {
    fun renderContent(rowScope: r1_2, composer: r_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(-955320302, changed, -1,
                    "com.example.monica.ui.screens.ComposableSingletons\$AddEditPasswordScreenKt.lambda-49.<anonymous> (AddEditPasswordScreen.kt:2963)")
            }
            val icon: d_2 = g_2.a(a_2.a.a())
            // One base modifier, m_2.a_5, feeds both the 18-unit icon and the 4-unit spacer; each
            // call builds its own chain from it.
            val modifier: m_2.a_2 = m_2.a_5
            // The order is icon, 4-unit gap, label; moving a call moves that piece within the row.
            X3_2.e(icon, null, u1_2.q(modifier, h_2.j(18)), 0L, composer, 432, 8)
            x1_2.a(u1_2.v(modifier, h_2.j(4)), composer, 6)
            jc.j(f_2.a(ResourceIds.iconTextButtonLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 262142)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun g(scope: Any?, composer: Any?, changed: Any?): Any? {
        renderContent(scope as r1_2, composer as r_2, (changed as Number).toInt())
        return K_2.a
    }
}
