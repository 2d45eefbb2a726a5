/*
 * Draws a database's badge icon inside one layout node. It builds a measure policy from q_2.i with
 * c_2.a.e() and computes the key hash, local map and materialized modifier. It then either hands
 * the node constructor to composer.E or calls composer.M, depending on composer.n(). After writing
 * the values into the node through M2_2, it emits the icon. The icon comes from databaseIcon and
 * its tint from databaseAccentColor, both keyed on the held database.
 */
package app.ui.screens

import I1.h_2
import L.q_2
import L.u1_2
import L.w_2
import L0.c_2
import L0.j_2
import L0.m_2
import Z0.d_2
import k1.P_2
import m1.g_2
import n0.X3_2
import s0.E_2
import s0.M2_2
import s0.r_2
import s0.t_2
import raltatix.ru.monica.data.LocalMdbxDatabase

internal class DatabaseTitleContent(
    private val database: LocalMdbxDatabase,
) : Function2<r_2, Int, Any> {
    override fun invoke(p1: r_2, p2: Int): Any {
        render(p1, p2)
        return Unit
    }

    fun render(composer: r_2, changed: Int) {
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
            return
        }
        if (t_2.k()) {
            t_2.o(
                -910437272,
                changed,
                -1,
                "raltatix.ru.monica.ui.screens.MdbxVaultDetailPage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MdbxManagerScreen.kt:905)"
            )
        }
        val contentAlignment: c_2 = c_2.a.e()
        val modifier: m_2.a_2 = m_2.a_5
        val measurePolicy: P_2 = q_2.i(
            contentAlignment,
            false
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
            modifier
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
        // The updater receives, in this order, the measure policy, the local map, the key hash,
        // the uiNode.a() step through M2_2.d, and the materialized modifier. Each value is paired
        // with its own uiNode accessor.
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
        val boxScope: w_2 = w_2.a
        val icon: d_2 = MdbxManagerScreenKt.databaseIcon(
            database
        )
        val tint: Long = MdbxManagerScreenKt.databaseAccentColor(
            database,
            composer,
            0
        )
        // The icon is sized 28f, half of the 56f surface that VaultDetailCard wraps this content
        // in.
        X3_2.e(
            icon,
            null,
            u1_2.q(
                modifier,
                h_2.j(28f)
            ),
            tint,
            composer,
            432,
            0
        )
        // Balances the composer.v() above. The icon call must stay between the two.
        composer.U()
        if (
            t_2.k()
        ) {
            t_2.n()
        }
    }
}
