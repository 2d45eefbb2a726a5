/*
 * Emits two ExtensionSwitchItemPublic calls separated by an n0.H2_2.h call padded with 16f. The
 * first is bound to showSwitch and onSwitchChange, the second to showSecondSwitch and
 * onSecondSwitchChange. invoke forwards to renderFooter, which emits nothing when changed and 0x11
 * equals 16 and comp.w() is true.
 */
package app.ui.screens

import I1.h_2
import L.G_2
import L.c1_2
import L0.m_2
import app.monica.content.ResourceIds
import h0.a_2
import k0.D2_2
import k0.H2_2
import r1.f_2
import s0.r_2
import s0.t_2

internal class ExtensionSectionFooter(
    private val showSwitch: Boolean,
    private val onSwitchChange: (Boolean) -> Unit,
    private val showSecondSwitch: Boolean,
    private val onSecondSwitchChange: (Boolean) -> Unit
) : Function3<G_2, r_2, Int, Unit> {

    fun renderFooter(scope: G_2, composer: r_2, changed: Int) {
        val acc = changed
        val comp = composer

        // For example, changed = 16 passes this test, while 17 and 0 do not.
        val skip = (acc and 0x11) == 16
        val skippable = skip && comp.w()
        if (skippable) {
            comp.F()
        } else {
            if (t_2.k()) {
                t_2.o(
                    501627196, acc, -1,
                    "raltatix.ru.monica.ui.screens.ExtensionsScreen.<anonymous>.<anonymous>.<anonymous> (ExtensionsScreen.kt:353)"
                )
            }
            val icons = a_2.a
            ExtensionSwitchItemPublic(
                H2_2.a(icons.a()),
                f_2.a(ResourceIds.footerFirstSwitchTitle, comp, 0),
                f_2.a(ResourceIds.footerFirstSwitchSubtitle, comp, 0),
                showSwitch,
                onSwitchChange,
                comp,
                0
            )
            // Written as n0.H2_2 because the bare name H2_2 refers to the imported k0.H2_2 used
            // for the first icon; dropping the prefix would call that class instead.
            n0.H2_2.h(
                c1_2.p(m_2.a_5, h_2.j(16f), 0.0f, 2, null),
                0f,
                0L,
                comp,
                6,
                6
            )
            ExtensionSwitchItemPublic(
                D2_2.a(icons.a()),
                f_2.a(ResourceIds.footerSecondSwitchTitle, comp, 0),
                f_2.a(ResourceIds.footerSecondSwitchSubtitle, comp, 0),
                showSecondSwitch,
                onSecondSwitchChange,
                comp,
                0
            )
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(scope: G_2, composer: r_2, changed: Int) {
        renderFooter(scope, composer, changed)
    }
}
