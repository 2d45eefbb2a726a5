package app.ui.screens

import I1.h_2
import L.r1_2
import L.u1_2
import L.x1_2
import L0.m_2
import W6.K_2
import h0.a_2
import k0.K2_2
import l7.q_2
import n0.X3_2
import n0.jc
import s0.r_2
import s0.t_2

// Button content: icon, spacer and "view changes" label.
internal class ViewChangesButton : q_2 {

    fun Content(rowScope: r1_2, composer: r_2, changed: Int) {
        // The skip path needs changed and 0x11 to equal 16, so 17 never reaches composer.F().
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(-1808138704, changed, -1, "app.ui.screens.ComposableSingletons\$MdbxManagerScreenKt.lambda-67.<anonymous> (MdbxManagerScreen.kt:3785)")
            }
            // The icon size is 16 with a 4 spacer, the same as the rollback button, so change both
            // to keep them matching.
            X3_2.e(K2_2.a(a_2.a.a()), null, u1_2.q(m_2.a_5, h_2.j(16)), 0L, composer, 432, 8)
            x1_2.a(u1_2.v(m_2.a_5, h_2.j(4)), composer, 6)
            jc.j("查看变更", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        Content(p1 as r1_2, p2 as r_2, (p3 as Number).toInt())
        return K_2.a
    }

    companion object {
        @JvmField
        val instance = ViewChangesButton()
    }
}
