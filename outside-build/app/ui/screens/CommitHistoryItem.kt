/*
 * Draws one commit-history row by passing the held title, the entry's selectedCommit and its
 * fieldChanges to CommitHistoryRow. invoke forwards its three arguments to renderItem and returns
 * Unit. renderItem calls composer.F() and returns without drawing when the masked changed bits
 * equal 16 and composer.w() is true.
 */
package app.ui.screens

import N.e_2
import app.vault2.LocalVaultManager
import s0.r_2
import s0.t_2

internal class CommitHistoryItem(
    private val title: String,
    private val entry: LocalVaultManager.MiveraSyncEntry.Entry,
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
                174144406,
                changed,
                -1,
                "raltatix.ru.monica.ui.screens.MdbxCommitHistoryPage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MdbxManagerScreen.kt:1413)"
            )
        }
        MdbxManagerScreenKt.CommitHistoryRow(
            title,
            entry
                .selectedCommit,
            entry
                .fieldChanges,
            composer,
            0
        )
        if (t_2.k()) {
            t_2.n()
        }
    }
}
