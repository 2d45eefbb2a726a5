/*
 * Lays out a database card as three nested nodes. An outer row with modifier c1_2.n at 16f holds a
 * 56f tb.h badge, an x1_2.a element of 14f, and a weighted column. The badge uses the theme shape
 * and the database's accent colour, and its content is a DatabaseTitleContent wrapped by z_2.e.
 * The column holds a title row, made of the name plus an optional marker icon when isSelected is
 * true, followed by a subtitle and a description. Every node repeats the same steps: policy, key
 * hash, local map, modifier, composer.v(), five updater writes, and finally a balancing
 * composer.U().
 */
package app.ui.screens

import E0.z_2
import H1.v_2
import I1.h_2
import L.D_2
import L.G_2
import L.H_2
import L.c1_2
import L.o1_2
import L.r1_2
import L.s1_2
import L.u1_2
import L.x1_2
import L0.c_2
import L0.j_2
import L0.m_2
import T0.v0_2
import android.content.Context
import app.monica.content.ResourceIds
import k0.m2_2
import k1.P_2
import m1.g_2
import n0.J4_2
import n0.X3_2
import n0.jc
import n0.tb
import r1.f_2
import s0.E_2
import s0.M2_2
import s0.r_2
import s0.t_2
import raltatix.ru.monica.data.LocalMdbxDatabase
import w1.v1_2

internal class VaultDetailCard(
    private val database: LocalMdbxDatabase,
    private val title: String,
    private val context: Context,
    private val isSelected: Boolean,
) : Function3<G_2, r_2, Int, Any> {
    override fun invoke(p1: G_2, p2: r_2, p3: Int): Any {
        render(p1, p2, p3)
        return Unit
    }

    fun render(cardScope: G_2, composer: r_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
            return
        }
        if (t_2.k()) {
            t_2.o(
                -1183292567,
                changed,
                -1,
                "raltatix.ru.monica.ui.screens.MdbxVaultDetailPage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MdbxManagerScreen.kt:896)"
            )
        }
        val modifier: m_2.a_2 = m_2.a_5
        // standardSize is shared by the outer row's modifier and the selected-marker icon, so
        // changing it resizes both.
        val standardSize: Float =
            16f
        val rowModifier: m_2 = c1_2.n(
            modifier,
            h_2.j(
                standardSize
            )
        )
        val alignment: c_2.a_2 = c_2.a
        val verticalAlignment: c_2.c_3 = alignment.i()
        val arrangement: L.h_2 = L.h_2.a
        // The outer row and the title row both take arrangement.h() with the vertical alignment
        // from alignment.i().
        val measurePolicy: P_2 = o1_2.b(
            arrangement.h(),
            verticalAlignment,
            composer,
            48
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
            rowModifier
        )
        val uiNode: g_2.a_2 = g_2.j
        val nodeConstructor = uiNode.b()
        // When composer.z() is null, s0.m_2.d() runs before composer.v(). The same check precedes
        // each of the three nodes.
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
        // Five writes in fixed order: measure policy, local map, key hash, the uiNode.a() step
        // through M2_2.d, and finally the materialized modifier.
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
        val rowScope: r1_2 = s1_2.a
        val theme: J4_2 = J4_2.a
        val themeStable: Int = J4_2.b
        val badgeShape: S.a_2 = theme.d(
            composer,
            themeStable
        ).j()
        // badgeColor is derived from databaseAccentColor through v0_2.l with 0.12f, so each
        // database's badge follows its own accent.
        val badgeColor: Long =
            v0_2.l(
                MdbxManagerScreenKt.databaseAccentColor(
                    database,
                    composer,
                    0
                ),
                0.12f,
                0.0f,
                0.0f,
                0.0f,
                14,
                null
            )
        // The badge content is a new DatabaseTitleContent on every render. It is passed to z_2.e
        // with key -910437272, the same key DatabaseTitleContent reports to t_2.o.
        tb.h(
            u1_2.q(
                modifier,
                h_2.j(56f)
            ),
            badgeShape,
            badgeColor,
            0L,
            0.0f,
            0.0f,
            null,
            z_2.e(
                -910437272,
                true,
                DatabaseTitleContent(
                    database
                ),
                composer,
                54
            ),
            composer,
            12582918,
            120
        )
        // A 14f x1_2.a element sits between the badge and the text column.
        x1_2.a(
            u1_2.v(
                modifier,
                h_2.j(14f)
            ),
            composer,
            6
        )
        // columnModifier comes from rowScope through r1_2.b with 1.0f, the same call
        // FieldChangeGroupBlock uses for its title.
        val columnModifier: m_2 = r1_2.b(
            rowScope,
            modifier,
            1.0f,
            false,
            2,
            null
        )
        // The column's policy uses arrangement.i() and alignment.k(), where the rows use h() and
        // i().
        val columnPolicy: P_2 = D_2.a(
            arrangement.i(),
            alignment.k(),
            composer,
            0
        )
        val columnKeyHash: Int = java.lang.Long.hashCode(
            s0.m_2.b(
                composer,
                0
            )
        )
        val columnLocalMap: E_2 = composer.K()
        val columnMaterialized: m_2 = j_2.e(
            composer,
            columnModifier
        )
        // The column reuses uiNode's constructor but computes its own policy, key hash, local map
        // and modifier. Each value must go to columnUpdater, not to the outer row's updater.
        val columnConstructor = uiNode.b()
        if (composer.z() == null) {
            s0.m_2.d()
        }
        composer.v()
        if (composer.n()) {
            composer.E(
                columnConstructor
            )
        } else {
            composer.M()
        }
        val columnUpdater: r_2 = M2_2.b(
            composer
        )
        M2_2.f(
            columnUpdater,
            columnPolicy,
            uiNode.d()
        )
        M2_2.f(
            columnUpdater,
            columnLocalMap,
            uiNode.f()
        )
        M2_2.f(
            columnUpdater,
            columnKeyHash,
            uiNode.c()
        )
        M2_2.d(
            columnUpdater,
            uiNode.a()
        )
        M2_2.f(
            columnUpdater,
            columnMaterialized,
            uiNode.e()
        )
        val columnScope: H_2 = H_2.a
        val titleAlignment: c_2.c_3 = alignment.i()
        // The title row nests inside the column and keeps the plain modifier rather than a
        // weighted one.
        val titlePolicy: P_2 = o1_2.b(
            arrangement.h(),
            titleAlignment,
            composer,
            48
        )
        val titleKeyHash: Int = java.lang.Long.hashCode(
            s0.m_2.b(
                composer,
                0
            )
        )
        val titleLocalMap: E_2 = composer.K()
        val titleMaterialized: m_2 = j_2.e(
            composer,
            modifier
        )
        val titleConstructor = uiNode.b()
        if (composer.z() == null) {
            s0.m_2.d()
        }
        composer.v()
        if (composer.n()) {
            composer.E(
                titleConstructor
            )
        } else {
            composer.M()
        }
        val titleUpdater: r_2 = M2_2.b(
            composer
        )
        M2_2.f(
            titleUpdater,
            titlePolicy,
            uiNode.d()
        )
        M2_2.f(
            titleUpdater,
            titleLocalMap,
            uiNode.f()
        )
        M2_2.f(
            titleUpdater,
            titleKeyHash,
            uiNode.c()
        )
        M2_2.d(
            titleUpdater,
            uiNode.a()
        )
        M2_2.f(
            titleUpdater,
            titleMaterialized,
            uiNode.e()
        )
        // The name is drawn with rowScope.a and 1.0f, while the marker after it has the fixed
        // standardSize. Both are children of the title row.
        val name: String =
            database
                .name
        val titleStyle: v1_2 = theme.e(
            composer,
            themeStable
        ).A()
        val fontWeight: A1.r_2 = A1.r_2.e.e()
        val overflowCompanion: v_2.a_2 = v_2.a
        val overflow: Int = overflowCompanion.b()
        jc.j(
            name,
            rowScope.a(
                modifier,
                1.0f,
                false
            ),
            0L,
            null,
            0L,
            null,
            fontWeight,
            null,
            0L,
            null,
            null,
            0L,
            overflow,
            false,
            1,
            0,
            null,
            titleStyle,
            composer,
            1572864,
            24960,
            110524
        )
        // This group is entered whether or not isSelected is true, and it is balanced by
        // composer.N() after the marker.
        composer.X(
            1509634300
        )
        // Only a selected card emits the 6f x1_2.a element and the marker icon, whose label comes
        // from ResourceIds.activeVaultLabel through f_2.a.
        if (
            isSelected
        ) {
            x1_2.a(
                u1_2.v(
                    modifier,
                    h_2.j(6f)
                ),
                composer,
                6
            )
            X3_2.e(
                m2_2.a(
                    h0.a_2.a.a()
                ),
                f_2.a(
                    ResourceIds.activeVaultLabel,
                    composer,
                    0
                ),
                u1_2.q(
                    modifier,
                    h_2.j(
                        standardSize
                    )
                ),
                theme.a(
                    composer,
                    themeStable
                ).c0(),
                composer,
                384,
                0
            )
        }
        // composer.N() balances the X above. This composer.U() balances the title row's
        // composer.v(), so the subtitle and description that follow land in the column.
        composer.N()
        composer.U()
        // Worked example: a title of "Work" and a databaseSummary of "12 items" give "Tiga: Work ·
        // 12 items".
        val subtitle: String =
            "Tiga: " + title +
            " · " +
            MdbxManagerScreenKt.databaseSummary(
                database
            )
        val subtitleStyle: v1_2 = theme.e(
            composer,
            themeStable
        ).e()
        jc.j(
            subtitle,
            null,
            theme.a(
                composer,
                themeStable
            ).V(),
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            subtitleStyle,
            composer,
            0,
            0,
            131066
        )
        // The description comes from databaseDescription using the held Context. It is drawn with
        // overflowCompanion.b() and 2 in the position where the name passes 1.
        val description: String =
            MdbxManagerScreenKt.databaseDescription(
                database,
                context
            )
        val descriptionStyle: v1_2 = theme.e(
            composer,
            themeStable
        ).e()
        jc.j(
            description,
            null,
            theme.a(
                composer,
                themeStable
            ).V(),
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            overflowCompanion.b(),
            false,
            2,
            0,
            null,
            descriptionStyle,
            composer,
            0,
            24960,
            110586
        )
        // These two composer.U() calls balance the column's and then the outer row's composer.v(),
        // so any new column child belongs before them.
        composer.U()
        composer.U()
        if (
            t_2.k()
        ) {
            t_2.n()
        }
    }
}
