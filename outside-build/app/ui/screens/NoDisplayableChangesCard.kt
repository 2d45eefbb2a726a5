package app.ui.screens

import I1.h_2
import L.G_2
import L.c1_2
import L0.m_2
import W6.K_2
import l7.q_2
import n0.J4_2
import n0.jc
import s0.r_2
import s0.t_2

// Card content: message shown when a commit has no displayable object changes.
internal class NoDisplayableChangesCard : q_2 {

    fun Content(cardScope: G_2, composer: r_2, changed: Int) {
        // The skip path needs changed and 0x11 to equal 16, and composer.w() to be true. For
        // example, changed 16 qualifies but 17 does not.
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(1489072092, changed, -1, "app.ui.screens.ComposableSingletons\$MdbxManagerScreenKt.lambda-64.<anonymous> (MdbxManagerScreen.kt:3339)")
            }
            jc.j("此提交没有可显示的对象变更", c1_2.n(m_2.a_5, h_2.j(14)), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, J4_2.a.e(composer, J4_2.b).c(), composer, 54, 0, 131068)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    /**
     * The casts throw on wrong argument types, and also when p3 is null.
     */
    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        Content(p1 as G_2, p2 as r_2, (p3 as Number).toInt())
        return K_2.a
    }

    companion object {
        @JvmField
        val instance = NoDisplayableChangesCard()
    }
}
