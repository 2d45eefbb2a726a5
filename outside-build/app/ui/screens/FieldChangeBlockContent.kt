/*
 * Draws the heading row of a field-change group as a single layout node: an icon at 16f, an x1_2.a
 * element at 8f, then the title text from fieldGroupTitle. Unlike the other renderers here, the
 * class does its work directly in invoke and returns Unit, so it has no separate render method.
 * The row's modifier is built from m_2.a_5 through u1_2.h and then c1_2.o with 12f and 10f. The
 * node is opened with composer.v() and balanced by composer.U() after the title.
 */
package app.ui.screens

import H1.v_2
import I1.h_2
import L.c1_2
import L.o1_2
import L.r1_2
import L.s1_2
import L.u1_2
import L.x1_2
import L0.c_2
import L0.j_2
import L0.m_2
import Z0.d_2
import k0.E0_2
import k1.P_2
import m1.g_2
import n0.J4_2
import n0.X3_2
import n0.jc
import s0.E_2
import s0.M2_2
import s0.r_2
import s0.t_2
import w1.v1_2

/**
 * group is the only input, and it feeds fieldGroupTitle and nothing else in the body.
 */
internal class FieldChangeGroupBlock(
    private val group: FieldChangeGroup,
) : Function2<r_2, Int, Unit> {
    override fun invoke(composer: r_2, changed: Int) {
        // Worked example: for changed 6, 6 and 3 is 2, so the early return then depends only on
        // composer.w().
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
            return
        }
        if (t_2.k()) {
            t_2.o(
                1223166426,
                changed,
                -1,
                "raltatix.ru.monica.ui.screens.FieldChangeGroupBlock.<anonymous>.<anonymous>.<anonymous> (MdbxManagerScreen.kt:3506)"
            )
        }
        val modifier: m_2.a_2 = m_2.a_5

        val rowModifier: m_2 = c1_2.o(
            u1_2.h(
                modifier,
                0.0f,
                1,
                null
            ),
            h_2.j(12f),
            h_2.j(10f)
        )
        val verticalAlignment: c_2.c_3 = c_2.a.i()
        val measurePolicy: P_2 = o1_2.b(
            L.h_2.a.h(),
            verticalAlignment,
            composer,
            48
        )
        val compositeKeyHash: Int = java.lang.Long.hashCode(
            s0.m_2.b(
                composer,
                0
            )
        )
        val localMap: E_2 = composer.K()
        val materializedModifier: m_2 = j_2.e(
            composer,
            rowModifier
        )
        val uiNode: g_2.a_2 = g_2.j
        val nodeConstructor = uiNode.b()
        if (composer.z() == null) {
            s0.m_2.d()
        }
        composer.v()
        if (composer.n()) {
            composer.E(
                nodeConstructor
            )
        } else {
            composer.M()
        }
        val updater: r_2 = M2_2.b(
            composer
        )
        M2_2.f(
            updater,
            measurePolicy,
            uiNode.d()
        )
        M2_2.f(
            updater,
            localMap,
            uiNode.f()
        )
        M2_2.f(
            updater,
            compositeKeyHash,
            uiNode.c()
        )
        M2_2.d(
            updater,
            uiNode.a()
        )
        M2_2.f(
            updater,
            materializedModifier,
            uiNode.e()
        )
        val rowScope: s1_2 = s1_2.a

        val icon: d_2 = E0_2.a(
            h0.a_2.a.a()
        )
        // theme and themeStable supply both the icon tint, through V(), and the title style,
        // through c(). Changing the theme source affects both.
        val theme: J4_2 = J4_2.a

        val themeStable: Int = J4_2.b
        val iconTint: Long = theme.a(
            composer,
            themeStable
        ).V()
        X3_2.e(
            icon,
            null,
            u1_2.q(
                modifier,
                h_2.j(16f)
            ),
            iconTint,
            composer,
            432,
            0
        )
        x1_2.a(
            u1_2.v(
                modifier,
                h_2.j(8f)
            ),
            composer,
            6
        )
        val title: String = MdbxManagerScreenKt.fieldGroupTitle(group)
        val textStyle: v1_2 = theme.e(
            composer,
            themeStable
        ).c()
        val fontWeight: A1.r_2 = A1.r_2.e.e()
        val overflow: Int = v_2.a.b()
        // Most arguments are zero or null. Only the text, the weighted modifier, fontWeight,
        // overflow, the 1 and textStyle carry values.
        jc.j(
            title,
            r1_2.b(
                rowScope,
                modifier,
                1.0f,
                false,
                2,
                null
            ),
            0L,
            null,
            0L,
            null,
            fontWeight,
            null,
            0L,
            null,
            null,
            0L,
            overflow,
            false,
            1,
            0,
            null,
            textStyle,
            composer,
            1572864,
            24960,
            110524
        )
        composer.U()
        if (t_2.k()) {
            t_2.n()
        }
    }
}
