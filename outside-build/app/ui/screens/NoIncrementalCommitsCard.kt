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

// Card content: message shown when there are no incremental commits yet.
internal class NoIncrementalCommitsCard : q_2 {

    fun Content(cardScope: G_2, composer: r_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(-2137860738, changed, -1, "app.ui.screens.ComposableSingletons\$MdbxManagerScreenKt.lambda-20.<anonymous> (MdbxManagerScreen.kt:1435)")
            }
            // The padding is 16 here versus 14 in the no-displayable-changes card. Otherwise both
            // messages use the same style call.
            jc.j("还没有增量提交记录", c1_2.n(m_2.a_5, h_2.j(16)), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, J4_2.a.e(composer, J4_2.b).c(), composer, 54, 0, 131068)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    /**
     * Throws if p1 is not G_2, if p2 is not r_2, or if p3 is null or not a Number.
     */
    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        Content(p1 as G_2, p2 as r_2, (p3 as Number).toInt())
        return K_2.a
    }

    companion object {
        @JvmField
        val instance = NoIncrementalCommitsCard()
    }
}
