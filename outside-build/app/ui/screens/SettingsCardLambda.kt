/*
 * Draws the body of the autofill status card: an outer node holding a row with a leading element
 * in textColor and a title, then a description, an optional check message and a control labelled
 * by openSettingsLabel. The title and description switch on enabled. The title uses color, and the
 * lower lines use a value derived from color by v0_2.l with 0.9f. The message comes from the
 * status holder through getCheckResult, and the control's click handler is an
 * OpenSystemSettingsRef kept in a composer slot between calls.
 */
package app.ui.screens

import I1.h_2
import L.D_2
import L.G_2
import L.H_2
import L.c1_2
import L.o1_2
import L.s1_2
import L0.c_2
import L0.j_2
import L0.m_2
import T0.v0_2
import android.content.Context
import composables.AutofillSettingsComposables
import core.AutofillServiceChecker
import l0.A_2
import m1.g_2
import n0.J4_2
import n0.X3_2
import n0.f0_2
import n0.jc
import r1.f_2
import res.Strings
import s0.M2_2
import s0.a1_2
import s0.r_2
import s0.t_2

internal class SettingsCardLambda(
    private val enabled: Boolean,
    private val color: Long,
    private val context: Context,
    private val textColor: Long,
    private val status: a1_2<AutofillServiceChecker.CheckResult?>
) : (G_2, r_2, Int) -> Unit {
    override fun invoke(
        cardScope: G_2,
        composer: r_2,
        changed: Int
    ) {
        // With changed = 0x10 the masked value is 16, so the body is skipped through composer.F()
        // when composer.w() is also true; changed = 0x11 masks to 17 and always draws.
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
            return
        }
        // The opening t_2.o and the closing t_2.n share the same t_2.k() guard.
        if (t_2.k()) {
            t_2.o(
                -1297458711,
                changed,
                -1,
                "raltatix.ru.monica.ui.screens.AutofillSettingsV2Screen.<anonymous>.<anonymous>.<anonymous> (AutofillSettingsV2Screen.kt:260)"
            )
        }

        // Column layout node
        val modifierCompanion = m_2.a_5
        // The column modifier gets 16f and 14f through h_2.j, and its arrangement uses 8f; the row
        // below uses 10f.
        val columnModifier = c1_2.o(modifierCompanion, h_2.j(16f), h_2.j(14f))
        val arrangement = L.h_2.a
        val columnArrangement = arrangement.p(h_2.j(8f))
        val alignment = c_2.a
        val columnPolicy = D_2.a(columnArrangement, alignment.k(), composer, 6)
        val columnKeyHash = s0.m_2.b(composer, 0).hashCode()
        val columnLocals = composer.K()
        val columnMaterialized = j_2.e(composer, columnModifier)
        val nodeCompanion = g_2.j
        val columnFactory = nodeCompanion.b()
        // Both nodes are opened by the same steps: check composer.z(), call composer.v(), then
        // call E with the factory when composer.n() is true or M otherwise, and write five values
        // through the updater in a fixed order.
        if (composer.z() == null) {
            s0.m_2.d()
        }
        composer.v()
        if (composer.n()) {
            composer.E(columnFactory)
        } else {
            composer.M()
        }
        val columnUpdater = M2_2.b(composer)
        M2_2.f(columnUpdater, columnPolicy, nodeCompanion.d())
        M2_2.f(columnUpdater, columnLocals, nodeCompanion.f())
        M2_2.f(columnUpdater, columnKeyHash, nodeCompanion.c())
        M2_2.d(columnUpdater, nodeCompanion.a())
        M2_2.f(columnUpdater, columnMaterialized, nodeCompanion.e())
        val columnScope = H_2.a

        // Row layout node with the icon and the title
        val rowAlignment = alignment.i()
        val rowPolicy = o1_2.b(arrangement.p(h_2.j(10f)), rowAlignment, composer, 54)
        val rowKeyHash = s0.m_2.b(composer, 0).hashCode()
        val rowLocals = composer.K()
        val rowMaterialized = j_2.e(composer, modifierCompanion)
        val rowFactory = nodeCompanion.b()
        if (composer.z() == null) {
            s0.m_2.d()
        }
        composer.v()
        if (composer.n()) {
            composer.E(rowFactory)
        } else {
            composer.M()
        }
        val rowUpdater = M2_2.b(composer)
        M2_2.f(rowUpdater, rowPolicy, nodeCompanion.d())
        M2_2.f(rowUpdater, rowLocals, nodeCompanion.f())
        M2_2.f(rowUpdater, rowKeyHash, nodeCompanion.c())
        M2_2.d(rowUpdater, nodeCompanion.a())
        M2_2.f(rowUpdater, rowMaterialized, nodeCompanion.e())
        val rowScope = s1_2.a
        X3_2.e(A_2.a(h0.a_2.c_2.a), null, null, textColor, composer, 48, 4)

        val displayText: String
        // Each text choice sits between composer.X with its own key and composer.N, so the enabled
        // and disabled branches use different keys.
        if (enabled) {
            composer.X(981315882)
            displayText = f_2.a(Strings.statusEnabledTitle, composer, 0)
            composer.N()
        } else {
            composer.X(981432969)
            displayText = f_2.a(Strings.statusDisabledTitle, composer, 0)
            composer.N()
        }
        val typography = J4_2.a
        val typographyDefault = J4_2.b
        jc.j(
            displayText, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            typography.e(composer, typographyDefault).A(), composer, 0, 0, 131066
        )
        // This U pairs with the row's opening steps, and the U after the control pairs with the
        // column's.
        composer.U()

        val statusText: String
        if (enabled) {
            composer.X(-316617588)
            statusText = f_2.a(Strings.statusEnabledDescription, composer, 0)
            composer.N()
        } else {
            composer.X(-316503477)
            statusText = f_2.a(Strings.statusDisabledDescription, composer, 0)
            composer.N()
        }
        val statusStyle = typography.e(composer, typographyDefault).e()
        jc.j(
            statusText, null, v0_2.l(color, 0.9f, 0.0f, 0.0f, 0.0f, 14, null), null, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 0, 0, 131066
        )

        // The message line is added only when getCheckResult gives a non-null result, but the X/N
        // pair around it runs either way.
        val checkResult = getCheckResult(status)
        composer.X(682536920)
        if (checkResult != null) {
            val autofillStatusMessage = checkResult.getMessage(context)
            val messageStyle = typography.e(composer, typographyDefault).e()
            jc.j(
                autofillStatusMessage, null, v0_2.l(color, 0.9f, 0.0f, 0.0f, 0.0f, 14, null), null, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 131066
            )
        }
        composer.N()

        composer.X(682547685)
        // A new OpenSystemSettingsRef is built and stored with O only when composer.l(context) is
        // true or the slot read by g() equals r_2.a.a(); otherwise the stored handler is reused.
        val contextChanged = composer.l(context)
        var openSettingsState = composer.g()
        if (contextChanged || openSettingsState == r_2.a.a()) {
            openSettingsState = OpenSystemSettingsRef(context)
            composer.O(openSettingsState)
        }
        composer.N()
        f0_2.q(
            openSettingsState as () -> Unit,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            AutofillSettingsComposables.openSettingsLabel(),
            composer,
            805306368,
            510
        )
        composer.U()

        if (t_2.k()) {
            t_2.n()
        }
    }
}
