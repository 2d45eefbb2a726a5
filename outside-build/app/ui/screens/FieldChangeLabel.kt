package app.ui.screens

import I1.h_2
import L.c1_2
import L.u1_2
import L0.m_2
import W6.K_2
import l7.p_2
import n0.J4_2
import n0.jc
import s0.r_2
import s0.t_2

// Section header for field changes.
internal class FieldChangeLabel : p_2 {

    fun Content(composer: r_2, changed: Int) {
        // The low two bits of changed must equal 2 to reach the skip path. For example, 2 or 6
        // qualifies but 3 does not.
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(217080859, changed, -1, "app.ui.screens.ComposableSingletons\$MdbxManagerScreenKt.lambda-65.<anonymous> (MdbxManagerScreen.kt:3408)")
            }
            // The text matches the alternate field label; only the color accessor differs, V here
            // and N there.
            jc.j("字段变更", c1_2.o(u1_2.h(m_2.a_5, 0.0f, 1, null), h_2.j(12), h_2.j(8)), J4_2.a.a(composer, J4_2.b).V(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, J4_2.a.e(composer, J4_2.b).u(), composer, 54, 0, 131064)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        Content(p1 as r_2, (p2 as Number).toInt())
        return K_2.a
    }

    companion object {
        @JvmField
        val instance = FieldChangeLabel()
    }
}
