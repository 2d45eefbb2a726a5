package app.ui.screens

import I1.h_2
import L.u1_2
import L.x1_2
import L0.m_2
import N.e_2
import W6.K_2
import l7.q_2
import n0.J4_2
import n0.jc
import s0.r_2
import s0.t_2

// List item: format title and short description of the screen.
internal class MdbxInfoItem : q_2 {

    fun Content(lazyItemScope: e_2, composer: r_2, changed: Int) {
        // The skip path needs changed and 0x11 to equal 16.
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(578421114, changed, -1, "app.ui.screens.ComposableSingletons\$MdbxManagerScreenKt.lambda-8.<anonymous> (MdbxManagerScreen.kt:652)")
            }
            // Only the title passes A1.r_2.e.a() in the seventh slot; the description leaves that
            // slot null.
            jc.j("MDBX 1.0", null, J4_2.a.a(composer, J4_2.b).c0(), null, 0L, null, A1.r_2.e.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, J4_2.a.e(composer, J4_2.b).A(), composer, 1572870, 0, 131002)
            // The gap of 4 between title and description is built with u1_2.i, whereas the button
            // rows use u1_2.v.
            x1_2.a(u1_2.i(m_2.a_5, h_2.j(4)), composer, 6)
            jc.j("按存储位置管理 MDBX 数据库。数据库诊断、冲突、历史和快照都在数据库详情页继续进入。", null, J4_2.a.a(composer, J4_2.b).V(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, J4_2.a.e(composer, J4_2.b).e(), composer, 6, 0, 131066)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        Content(p1 as e_2, p2 as r_2, (p3 as Number).toInt())
        return K_2.a
    }

    companion object {
        @JvmField
        val instance = MdbxInfoItem()
    }
}
