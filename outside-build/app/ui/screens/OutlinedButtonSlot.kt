package app.ui.screens

import I1.h_2
import L.r1_2
import L.u1_2
import L.x1_2
import L0.m_2
import W6.K_2
import app.monica.content.ResourceIds
import h0.a_2
import k0.j1_2
import l7.q_2
import n0.X3_2
import n0.jc
import r1.f_2
import s0.r_2
import s0.t_2

internal object OutlinedButtonSlot : q_2 {
    fun renderContent(rowScope: r1_2, composer: r_2, changed: Int) {
        // Skipping happens only when changed and 0x11 is 16, e.g. changed 16; changed 17 always
        // redraws.
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(-2087185644, changed, -1,
                    "com.example.monica.ui.screens.ComposableSingletons\$AddEditPasswordScreenKt.lambda-45.<anonymous> (AddEditPasswordScreen.kt:2822)")
            }
            // The calls emit in order: icon, 8-unit gap, label. Moving a call moves that piece
            // within the row.
            X3_2.e(j1_2.a(a_2.a.a()), null, null, 0L, composer, 48, 12)
            x1_2.a(u1_2.v(m_2.a_5, h_2.j(8)), composer, 6)
            jc.j(f_2.a(ResourceIds.outlinedButtonLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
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
