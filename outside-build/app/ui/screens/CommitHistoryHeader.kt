/*
 * Calls SectionHeaderCard to draw the card above a commit list, with a fixed title "提交历史" and a
 * subtitle chosen by whether the entry has commits. The class implements Function3, and invoke
 * delegates to renderItem and returns Unit.
 */
package app.ui.screens

import N.e_2
import app.vault2.LocalVaultManager
import h0.a_2
import k0.V0_2
import n0.J4_2
import s0.r_2
import s0.t_2

internal class CommitHistoryHeader(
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
                171187181,
                changed,
                -1,
                "raltatix.ru.monica.ui.screens.MdbxCommitHistoryPage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MdbxManagerScreen.kt:1421)"
            )
        }
        MdbxManagerScreenKt.SectionHeaderCard(
            V0_2.a(
                a_2.a.a()
            ),
            "提交历史",
            if (entry.commits.isEmpty()) {
                "还没有可查看的提交"
            } else {
                // For an entry with 3 commits the subtitle reads "3 次提交 · 点击查看字段变更". An empty
                // commits list uses the fixed "还没有可查看的提交" text instead.
                entry
                    .commits
                    .size
                    .toString() + " 次提交 · 点击查看字段变更"
            },
            J4_2
                .a
                .a(
                    composer,
                    J4_2.b
                )
                .c0(),
            composer,
            48
        )
        if (t_2.k()) {
            t_2.n()
        }
    }
}
