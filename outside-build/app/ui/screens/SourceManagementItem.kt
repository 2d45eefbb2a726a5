/*
 * Draws the action row of a source-management list by passing the two stored callbacks, first then
 * second, to SourceManagementActions. invoke forwards to renderItem and returns Unit. renderItem
 * returns early after composer.F() when the masked changed bits equal 16 and composer.w() is true.
 */
package app.ui.screens

import N.e_2
import s0.r_2
import s0.t_2

internal class SourceManagementItem(
    private val first: () -> Unit,
    private val second: () -> Unit,
) : Function3<e_2, r_2, Int, Any> {
    override fun invoke(p1: e_2, p2: r_2, p3: Int): Any {
        renderItem(p1, p2, p3)
        return Unit
    }

    fun renderItem(itemScope: e_2, composer: r_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
            return
        }
        if (t_2.k()) {
            t_2.o(
                1594063419,
                changed,
                -1,
                "raltatix.ru.monica.ui.screens.MdbxSourceManagementPage.<anonymous>.<anonymous>.<anonymous> (MdbxManagerScreen.kt:810)"
            )
        }
        MdbxManagerScreenKt.SourceManagementActions(
            first,
            second,
            composer,
            0
        )
        if (t_2.k()) {
            t_2.n()
        }
    }
}
