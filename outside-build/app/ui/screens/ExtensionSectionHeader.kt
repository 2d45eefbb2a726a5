/*
 * Emits a single ExtensionClickableItemPublic with the header title and subtitle resources, whose
 * click goes straight to the constructor's onClick. invoke forwards to renderHeader, which
 * bypasses the item when changed and 0x11 equals 16 and comp.w() returns true.
 */
package app.ui.screens

import L.G_2
import app.monica.content.ResourceIds
import k0.e2_2
import r1.f_2
import s0.r_2
import s0.t_2

internal class ExtensionSectionHeader(
    private val onClick: () -> Unit
) : Function3<G_2, r_2, Int, Unit> {

    fun renderHeader(scope: G_2, composer: r_2, changed: Int) {
        val acc = changed
        val comp = composer

        val skip = (acc and 0x11) == 16
        val skippable = skip && comp.w()
        if (skippable) {
            comp.F()
        } else {
            if (t_2.k()) {
                t_2.o(
                    -367062166, acc, -1,
                    "raltatix.ru.monica.ui.screens.ExtensionsScreen.<anonymous>.<anonymous>.<anonymous> (ExtensionsScreen.kt:238)"
                )
            }
            // onClick is passed on directly, with no stored wrapper as in the details section.
            ExtensionClickableItemPublic(
                e2_2.a(h0.a_2.a.a()),
                f_2.a(ResourceIds.headerItemTitle, comp, 0),
                f_2.a(ResourceIds.headerItemSubtitle, comp, 0),
                onClick,
                comp,
                0
            )
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(scope: G_2, composer: r_2, changed: Int) {
        renderHeader(scope, composer, changed)
    }
}
