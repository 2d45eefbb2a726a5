/*
 * Draws a vault entry as an r0_2.i container whose modifier is u1_2.h applied to m_2.a_5, with
 * VaultDetailCard as its content. The card is created afresh on each render from the four held
 * values. It is passed to z_2.e under key -1183292567, which is also the key VaultDetailCard
 * reports to t_2.o. invoke forwards to render and returns Unit.
 */
package app.ui.screens

import E0.z_2
import L.u1_2
import L0.m_2
import N.e_2
import android.content.Context
import n0.r0_2
import s0.r_2
import s0.t_2
import raltatix.ru.monica.data.LocalMdbxDatabase

internal class VaultDetailItem(
    private val database: LocalMdbxDatabase,
    private val title: String,
    private val context: Context,
    private val isSelected: Boolean,
) : Function3<e_2, r_2, Int, Any> {
    override fun invoke(p1: e_2, p2: r_2, p3: Int): Any {
        render(p1, p2, p3)
        return Unit
    }

    fun render(itemScope: e_2, composer: r_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
            return
        }
        if (t_2.k()) {
            t_2.o(
                -199552777,
                changed,
                -1,
                "raltatix.ru.monica.ui.screens.MdbxVaultDetailPage.<anonymous>.<anonymous>.<anonymous> (MdbxManagerScreen.kt:895)"
            )
        }
        // database, title, context and isSelected reach the card unchanged; this class reads none
        // of them itself.
        r0_2.i(
            u1_2
                .h(
                    m_2.a_5,
                    0.0f,
                    1,
                    null
                ),
            null,
            null,
            null,
            null,
            z_2.e(
                -1183292567,
                true,
                VaultDetailCard(
                    database = database,
                    title = title,
                    context = context,
                    isSelected = isSelected
                ),
                composer,
                54
            ),
            composer,
            196614,
            30
        )
        if (t_2.k()) {
            t_2.n()
        }
    }
}
