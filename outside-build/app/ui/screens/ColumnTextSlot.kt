package app.ui.screens

import I1.h_2
import L.D_2
import L.H_2
import L.c1_2
import L.u1_2
import L0.c_2
import L0.j_2
import L0.m_2
import W6.K_2
import app.monica.content.ResourceIds
import k1.P_2
import l7.a_2
import l7.p_2
import m1.g_2
import n0.J4_2
import n0.jc
import r1.f_2
import s0.E_2
import s0.M2_2
import s0.r_2
import s0.t_2
import w1.v1_2

internal object ColumnTextSlot : p_2 {
    fun renderContent(composer: r_2, changed: Int) {
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(1753017645, changed, -1,
                    "com.example.monica.ui.screens.ComposableSingletons\$AddEditPasswordScreenKt.lambda-94.<anonymous> (AddEditPasswordScreen.kt:4627)")
            }
            // The modifier, measure policy, locals and key hash are all computed before the node
            // is emitted, because the setters below apply them.
            val modifier: m_2 = c1_2.n(u1_2.h(m_2.a_5, 0.0f, 1, null), h_2.j(14))
            val measurePolicy: P_2 = D_2.a(L.h_2.a.p(h_2.j(6)), c_2.a.k(), composer, 6)
            val compositeKeyHash: Int = s0.m_2.b(composer, 0).hashCode()
            val localMap: E_2 = composer.K()
            val materializedModifier: m_2 = j_2.e(composer, modifier)
            val node: g_2.a_2 = g_2.j
            val factory: a_2 = node.b()
            // Emits the column node that holds the title and body texts
            if (composer.z() == null) {
                s0.m_2.d()
            }
            composer.v()
            // Exactly one of E(factory) or M() runs, chosen by composer.n(); the updater calls
            // below run either way.
            if (composer.n()) {
                composer.E(factory)
            } else {
                composer.M()
            }
            // The setters run after the node exists, in this order: measure policy, locals, key
            // hash, d(node.a()), modifier.
            val updater: r_2 = M2_2.b(composer)
            M2_2.f(updater, measurePolicy, node.d())
            M2_2.f(updater, localMap, node.f())
            M2_2.f(updater, compositeKeyHash, node.c())
            M2_2.d(updater, node.a())
            M2_2.f(updater, materializedModifier, node.e())
            val columnScope: H_2 = H_2.a
            val title: String = f_2.a(ResourceIds.columnTitle, composer, 0)
            val theme: J4_2 = J4_2.a
            val themeKey: Int = J4_2.b
            val titleStyle: v1_2 = theme.e(composer, themeKey).C()
            jc.j(title, null, 0L, null, 0L, null, A1.r_2.e.c(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                1572864, 0, 131006)
            val body: String = f_2.a(ResourceIds.columnBody, composer, 0)
            val bodyStyle: v1_2 = theme.e(composer, themeKey).e()
            // Body text takes its color from V() of theme.a and its style from e(); the title
            // leaves color at 0L.
            jc.j(body, null, theme.a(composer, themeKey).V(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                composer, 0, 0, 131066)
            // U() closes the node opened by v(), and every path through the branches above reaches
            // it.
            composer.U()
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
