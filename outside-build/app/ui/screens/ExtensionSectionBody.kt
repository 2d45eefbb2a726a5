/*
 * Works as a three-argument lambda over a scope, a composer and a changed mask, and invoke
 * forwards to renderBody. renderBody either takes the comp.F() path or emits items. With
 * showSwitch true it emits two ExtensionSwitchItemPublic calls separated by an H2_2.h call;
 * otherwise it emits one ExtensionClickableItemPublic call that carries onClick. Every input is a
 * constructor val, so showing new values needs a new instance.
 */
package app.ui.screens

import I1.h_2
import L.G_2
import L.c1_2
import L0.m_2
import app.monica.content.ResourceIds
import k0.p_2
import n0.H2_2
import r1.f_2
import s0.r_2
import s0.t_2

internal class ExtensionSectionBody(
    private val showSwitch: Boolean,
    private val switchEnabled: Boolean,
    private val onSwitchChange: (Boolean) -> Unit,
    private val showSecondSwitch: Boolean,
    private val onSecondSwitchChange: (Boolean) -> Unit,
    private val onClick: () -> Unit
) : Function3<G_2, r_2, Int, Unit> {

    fun renderBody(scope: G_2, composer: r_2, changed: Int) {
        val acc = changed
        val comp = composer

        // Only masks with bit 0x10 set and bit 0x01 clear pass: 16 gives true, while 17 and 0 give
        // false. Even then comp.w() must also return true before comp.F() replaces the body.
        val skip = (acc and 0x11) == 16
        val skippable = skip && comp.w()
        if (skippable) {
            comp.F()
        } else {
            if (t_2.k()) {
                t_2.o(
                    -472919135, acc, -1,
                    "raltatix.ru.monica.ui.screens.ExtensionsScreen.<anonymous>.<anonymous>.<anonymous> (ExtensionsScreen.kt:248)"
                )
            }
            if (showSwitch) {
                // The two branches pass different numbers to comp.X, 1279203556 here and
                // 1280128875 below. Each branch closes with its own comp.N().
                comp.X(1279203556)
                val icons = h0.a_2.a
                // The first switch's checked value is switchEnabled, not showSwitch; showSwitch
                // only chose this branch.
                ExtensionSwitchItemPublic(
                    p_2.a(icons.a()),
                    f_2.a(ResourceIds.bodyPrimaryTitle, comp, 0),
                    f_2.a(ResourceIds.bodyPrimarySubtitle, comp, 0),
                    switchEnabled,
                    onSwitchChange,
                    comp,
                    0
                )
                H2_2.h(
                    c1_2.p(m_2.a_5, h_2.j(16f), 0.0f, 2, null),
                    0f,
                    0L,
                    comp,
                    6,
                    6
                )
                ExtensionSwitchItemPublic(
                    k0.r_2.a(icons.a()),
                    f_2.a(ResourceIds.bodySecondaryTitle, comp, 0),
                    f_2.a(ResourceIds.bodySecondarySubtitle, comp, 0),
                    showSecondSwitch,
                    onSecondSwitchChange,
                    comp,
                    0
                )
                comp.N()
            } else {
                comp.X(1280128875)
                // Reuses the primary title but takes the disabled subtitle resource, and routes
                // clicks to onClick instead of a switch callback.
                ExtensionClickableItemPublic(
                    p_2.a(h0.a_2.a.a()),
                    f_2.a(ResourceIds.bodyPrimaryTitle, comp, 0),
                    f_2.a(ResourceIds.bodyPrimaryDisabledSubtitle, comp, 0),
                    onClick,
                    comp,
                    0
                )
                comp.N()
            }
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(scope: G_2, composer: r_2, changed: Int) {
        renderBody(scope, composer, changed)
    }
}
