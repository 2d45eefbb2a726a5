/*
 * Draws the list row at a given index. It looks up the database, reads its entry count and
 * diagnostics by id, and passes them with a click handler to DatabaseRow. The handler is a
 * DatabaseClickAction kept in the composer through composer.g() and composer.O(). It is rebuilt
 * only when onSelect or the database reports a change, or when the stored value equals the
 * r_2.a.a() sentinel. Each composer.X call is matched by a composer.N: the inner pair wraps the
 * handler lookup and the outer pair wraps the whole row.
 */
package app.ui.screens

import N.e_2
import app.vault.MdbxVaultDiagnostics
import s0.r_2
import s0.t_2
import raltatix.ru.monica.data.LocalMdbxDatabase

class DatabaseListItem(
    private val databases: List<LocalMdbxDatabase>,
    private val counts: Map<String, Int>,
    private val diagnostics: Map<String, MdbxVaultDiagnostics>,
    private val onSelect: (LocalMdbxDatabase) -> Unit,
) : Function4<e_2, Int, r_2, Int, Any> {
    override fun invoke(p1: e_2, p2: Int, p3: r_2, p4: Int): Any {
        renderItem(
            p1,
            p2,
            p3,
            p4
        )
        return Unit
    }

    fun renderItem(itemScope: e_2, index: Int, composer: r_2, changed: Int) {
        var dirty: Int =
            changed
        // Worked example: with changed 0, composer.W(itemScope) true and composer.i(index) false,
        // dirty becomes 4 and then 4 or 16 = 20. Then 20 and 0x93 is 16, which is not 146, so
        // composer.H receives true and 0.
        if ((changed and 6) == 0) {
            dirty = (if (composer.W(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(index)) 32 else 16)
        }
        if (
            composer.H(
                (dirty and 0x93) != 146,
                dirty and 1
            )
        ) {
            if (t_2.k()) {
                t_2.o(
                    802480018,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // Throws IndexOutOfBoundsException when index lies outside databases, before any group
            // is opened.
            val database = databases[index]
            composer.X(
                -336416388
            )
            val active: Boolean =
                database
                    .isActive
            // A database id missing from counts shows 0 entries. An id missing from diagnostics
            // passes null to DatabaseRow.
            val entryCount: Int =
                counts[database.id] ?: 0
            val diagnostic: MdbxVaultDiagnostics? =
                diagnostics[database.id]
            composer.X(
                681892189
            )
            val invalid: Boolean =
                composer.W(
                    onSelect
                ) or
                composer.W(
                    database
                )
            // Reuse the remembered click handler unless its inputs changed
            var remembered: Any? =
                composer.g()
            if (
                invalid
                || remembered == r_2
                    .a
                    .a()
            ) {
                remembered =
                    DatabaseClickAction(
                        onSelect,
                        database
                    )
                composer.O(
                    remembered
                )
            }
            @Suppress("UNCHECKED_CAST")
            val onClick =
                remembered
                    as () -> Unit
            composer.N()
            MdbxManagerScreenKt.DatabaseRow(
                database,
                active,
                entryCount,
                diagnostic,
                onClick,
                composer,
                0
            )
            composer.N()
            if (t_2.k()) {
                t_2.n()
            }
        } else {
            composer.F()
        }
    }
}
