package app.ui.screens

import L.G_2
import Z0.d_2
import app.monica.content.ResourceIds
import h0.a_2
import k0.X_2
import r1.f_2
import s0.a1_2
import s0.r_2
import s0.t_2

internal class ExtensionSectionEntry(
    private val index: Int,
    private val enabledState: a1_2
) : Function3<G_2, r_2, Int, Unit> {

    /**
     * Always passes true to assignMenuExpanded, so this handler has no path that passes false.
     */
    private fun applyEnabled(state: a1_2) {
        assignMenuExpanded(state, true)
    }

    fun renderEntry(scope: G_2, composer: r_2, changed: Int) {
        val acc = changed
        val comp = composer

        val skip = (acc and 0x11) == 16
        val skippable = skip && comp.w()
        if (skippable) {
            comp.F()
        } else {
            if (t_2.k()) {
                t_2.o(
                    -1861378078, acc, -1,
                    "raltatix.ru.monica.ui.screens.ExtensionsScreen.<anonymous>.<anonymous>.<anonymous> (ExtensionsScreen.kt:275)"
                )
            }
            val icon: d_2 = X_2.a(a_2.a.a())
            val title = f_2.a(ResourceIds.entryTitle, comp, 0)
            val subtitle = f_2.a(ResourceIds.entrySubtitle, comp, 0)
            val entryValue = ClipboardAutoClearLabelPublic(index, comp, 0)

            comp.X(-789962700)
            val state = enabledState
            // The lambda is built and handed to O only when g() returns r_2.a.a(). Any other
            // result is used as the handler instead, and it must be a () -> Unit or the cast below
            // throws ClassCastException.
            var it = comp.g()
            if (it === r_2.a.a()) {
                it = { applyEnabled(state) }
                comp.O(it)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = it as () -> Unit
            comp.N()

            ExtensionChoiceItemPublic(
                icon,
                title,
                subtitle,
                entryValue,
                onClick,
                comp,
                24576
            )
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(scope: G_2, composer: r_2, changed: Int) {
        renderEntry(scope, composer, changed)
    }
}
