package app.ui.screens

import I1.h_2
import L.D_2
import L.o1_2
import L.q_2
import L.u1_2
import L0.c_2
import L0.j_2
import L0.m_2
import Q0.f_2
import T0.v0_2
import W6.K_2
import X6.u_2
import l7.p_2
import m1.g_2
import n0.J4_2
import n0.jc
import s0.M2_2
import s0.r_2
import s0.t_2

// Preview of a seed palette preset: its name above a row of five color dots.
internal class ColorChipsContent(private val preset: SeedPalettePreset) : p_2<r_2, Int, K_2> {
    override fun invoke(p1: r_2, p2: Int): K_2 {
        render(p1, p2)
        return K_2.a
    }

    fun render(r: r_2, i: Int) {
        // The body is skipped only when the low two bits of i equal 2 and r.w() returns true.
        // r.w() is never consulted for any other value of i, so every other flag value renders.
        if ((i and 3) == 2 && r.w()) {
            r.F()
        } else {
            if (t_2.k()) {
                t_2.o(-434662157, i, -1,
                    "example.app.ui.screens.CustomColorSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomColorSettingsScreen.kt:313)")
            }
            val a5 = m_2.a_5
            // f sets both the column padding and each dot's size. With f = 12, changing it moves
            // both together.
            val f = 12f
            val modifier = L.c1_2.n(a5, h_2.j(f))
            val arrangementDefaults = L.h_2.a
            val arrangement = arrangementDefaults.p(h_2.j(8f))
            val alignment = c_2.a
            // Column layout node
            val columnPolicy = D_2.a(arrangement, alignment.k(), r, 6)
            val hashCode = s0.m_2.b(r, 0).hashCode()
            val localMap = r.K()
            val columnModifier = j_2.e(r, modifier)
            val node = g_2.j
            val factory = node.b()
            if (r.z() == null) {
                s0.m_2.d()
            }
            r.v()
            if (r.n()) {
                r.E(factory)
            } else {
                r.M()
            }
            val updater = M2_2.b(r)
            M2_2.f(updater, columnPolicy, node.d())
            M2_2.f(updater, localMap, node.f())
            M2_2.f(updater, hashCode, node.c())
            M2_2.d(updater, node.a())
            M2_2.f(updater, columnModifier, node.e())
            val name = preset.name
            val theme = J4_2.a
            val themeKey = J4_2.b
            val style = theme.e(r, themeKey).u()
            jc.j(name, null, theme.a(r, themeKey).U(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, r, 0, 0, 131066)
            // Row layout node
            val rowPolicy = o1_2.b(arrangementDefaults.p(h_2.j(6f)), alignment.l(), r, 6)
            val rowHashCode = s0.m_2.b(r, 0).hashCode()
            val rowLocalMap = r.K()
            val rowModifier = j_2.e(r, a5)
            val rowFactory = node.b()
            if (r.z() == null) {
                s0.m_2.d()
            }
            r.v()
            if (r.n()) {
                r.E(rowFactory)
            } else {
                r.M()
            }
            val rowUpdater = M2_2.b(r)
            M2_2.f(rowUpdater, rowPolicy, node.d())
            M2_2.f(rowUpdater, rowLocalMap, node.f())
            M2_2.f(rowUpdater, rowHashCode, node.c())
            M2_2.d(rowUpdater, node.a())
            M2_2.f(rowUpdater, rowModifier, node.e())
            // r.X is closed by r.N after the loop. Both must come before the two r.U calls, which
            // close the row first and then the column.
            r.X(-109198564)
            val colors = u_2.q(v0_2.h(preset.primary), v0_2.h(preset.secondary), v0_2.h(preset.tertiary), v0_2.h(preset.neutral), v0_2.h(preset.neutralVariant))
            // There is one dot per preset color, in the order listed, so the row always holds
            // exactly five dots.
            for (color in colors) {
                q_2.b(E.j_2.d(f_2.a(u1_2.q(m_2.a_5, h_2.j(f)), S.h_2.h()), color.v(), null, 2, null), r, 0)
            }
            r.N()
            r.U()
            r.U()
            if (t_2.k()) {
                t_2.n()
            }
        }
    }
}
