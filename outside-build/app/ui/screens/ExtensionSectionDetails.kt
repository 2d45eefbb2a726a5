/*
 * Emits a clickable display-mode row, then two switches and a scan-mode segmented item, each
 * preceded by a padded H2_2.h call; invoke forwards to renderDetails. The row's click handler is
 * built once and stored through the composer, and it calls applyEnabledFlag on toggleState. The
 * row is emitted by hand: a row node holding a leading icon, a weighted column with the title and
 * the listDisplayMode label, and a trailing icon.
 */
package app.ui.screens

import I1.h_2
import L.D_2
import L.G_2
import L.c1_2
import L.o1_2
import L.r1_2
import L.s1_2
import L.u1_2
import L.x1_2
import L0.c_2
import L0.j_2
import L0.m_2
import app.monica.content.ResourceIds
import k0.A_2
import k0.b2_2
import k0.j0_2
import k0.q2_2
import m1.g_2
import n0.H2_2
import n0.J4_2
import n0.X3_2
import n0.jc
import r1.f_2
import s0.M2_2
import s0.a1_2
import s0.r_2
import s0.t_2
import raltatix.ru.monica.data.ListDisplayMode
import raltatix.ru.monica.data.ScanMode

internal class ExtensionSectionDetails(
    private val showSwitch: Boolean,
    private val onSwitchChange: (Boolean) -> Unit,
    private val showSecondSwitch: Boolean,
    private val onSecondSwitchChange: (Boolean) -> Unit,
    private val scanMode: ScanMode,
    private val onScanModeChange: (ScanMode) -> Unit,
    private val toggleState: a1_2,
    private val listDisplayMode: ListDisplayMode
) : Function3<G_2, r_2, Int, Unit> {

    /**
     * Always passes true to assignSecondMenuExpanded, so the row's click can never pass false.
     */
    private fun applyEnabledFlag(state: a1_2) {
        assignSecondMenuExpanded(state, true)
    }

    fun renderDetails(scope: G_2, composer: r_2, changed: Int) {
        val acc = changed
        val comp = composer

        val skip = (acc and 0x11) == 16
        val skippable = skip && comp.w()
        if (skippable) {
            comp.F()
        } else {
            if (t_2.k()) {
                t_2.o(
                    1045130275, acc, -1,
                    "raltatix.ru.monica.ui.screens.ExtensionsScreen.<anonymous>.<anonymous>.<anonymous> (ExtensionsScreen.kt:285)"
                )
            }
            val companionModifier = m_2.a_5
            val baseModifier = u1_2.h(companionModifier, 0f, 1, null)
            comp.X(-789952691)
            val state = toggleState
            // A new lambda is built and handed to comp.O only when comp.g() returns the very
            // object that r_2.a.a() returns, compared with ===. Any other value from comp.g()
            // becomes the handler, and if it is not a function of no arguments the cast throws
            // ClassCastException.
            var it = comp.g()
            if (it === r_2.a.a()) {
                // Captures the toggleState of the composition that first builds it. Later passes
                // reuse the stored lambda rather than building one around a newer toggleState.
                it = { applyEnabledFlag(state) }
                comp.O(it)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = it as () -> Unit
            comp.N()

            val clickableModifier = E.G_2.n(baseModifier, false, null, null, null, onClick, 15, null)
            // The same 16f sets the row padding, the spacer after the leading icon and the padding
            // of all three dividers, so changing it moves all of them together.
            val spacing = 16f
            val paddedModifier = c1_2.n(clickableModifier, h_2.j(spacing))
            val alignment = c_2.a
            val verticalAlignment = alignment.i()
            val arrangement = L.h_2.a

            // Row node: leading icon, text column, trailing icon
            val rowMeasurePolicy = o1_2.b(arrangement.h(), verticalAlignment, comp, 48)
            val rowKeyHash = s0.m_2.b(comp, 0).hashCode()
            val rowLocalMap = comp.K()
            val rowModifier = j_2.e(comp, paddedModifier)
            val node = g_2.j
            val rowFactory = node.b()
            // When comp.z() returns null, s0.m_2.d() runs before the node sequence starts; the
            // column below repeats the same check.
            if (comp.z() == null) {
                s0.m_2.d()
            }
            comp.v()
            if (comp.n()) {
                comp.E(rowFactory)
            } else {
                comp.M()
            }
            val rowUpdater = M2_2.b(comp)
            // The measure policy, local map, key hash and modifier are each written through M2_2.f
            // with their own node getter, and M2_2.d runs between the hash and the modifier. The
            // column below repeats this order.
            M2_2.f(rowUpdater, rowMeasurePolicy, node.d())
            M2_2.f(rowUpdater, rowLocalMap, node.f())
            M2_2.f(rowUpdater, rowKeyHash, node.c())
            M2_2.d(rowUpdater, node.a())
            M2_2.f(rowUpdater, rowModifier, node.e())
            val rowScope = s1_2.a
            val icons = h0.a_2.a
            val leadingIcon = j0_2.a(icons.a())
            val theme = J4_2.a
            val stable = J4_2.b
            val iconTint = theme.a(comp, stable).c0()
            X3_2.e(leadingIcon, null, u1_2.q(companionModifier, h_2.j(24f)), iconTint, comp, 432, 0)
            x1_2.a(u1_2.v(companionModifier, h_2.j(spacing)), comp, 6)
            // The 1.0f weight comes from the row scope and is handed to the column at creation, so
            // the column's modifier carries this weight.
            val weightModifier = r1_2.b(rowScope, companionModifier, 1.0f, false, 2, null)

            // Column node holding the title and the current display mode
            val columnMeasurePolicy = D_2.a(arrangement.i(), alignment.k(), comp, 0)
            val columnKeyHash = s0.m_2.b(comp, 0).hashCode()
            val columnLocalMap = comp.K()
            val columnModifier = j_2.e(comp, weightModifier)
            val columnFactory = node.b()
            if (comp.z() == null) {
                s0.m_2.d()
            }
            comp.v()
            if (comp.n()) {
                comp.E(columnFactory)
            } else {
                comp.M()
            }
            val columnUpdater = M2_2.b(comp)
            M2_2.f(columnUpdater, columnMeasurePolicy, node.d())
            M2_2.f(columnUpdater, columnLocalMap, node.f())
            M2_2.f(columnUpdater, columnKeyHash, node.c())
            M2_2.d(columnUpdater, node.a())
            M2_2.f(columnUpdater, columnModifier, node.e())

            jc.j(
                f_2.a(ResourceIds.displayModeTitle, comp, 0),
                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                theme.e(comp, stable).a(),
                comp, 0, 0, 131070
            )

            // Each branch passes its own number to comp.X and calls comp.N() before yielding the
            // string, so only one of the three resource lookups runs per pass.
            val description = when (listDisplayMode) {
                ListDisplayMode.SHOW_ALL -> {
                    comp.X(416352756)
                    val text = f_2.a(ResourceIds.displayModeShowAll, comp, 0)
                    comp.N()
                    text
                }
                ListDisplayMode.TITLE_USERNAME -> {
                    comp.X(416358367)
                    val text = f_2.a(ResourceIds.displayModeTitleUsername, comp, 0)
                    comp.N()
                    text
                }
                ListDisplayMode.TITLE_ONLY -> {
                    comp.X(416364187)
                    val text = f_2.a(ResourceIds.displayModeTitleOnly, comp, 0)
                    comp.N()
                    text
                }
            }
            val descriptionStyle = theme.e(comp, stable).e()
            // The description and the trailing icon both take their color from theme.a(comp,
            // stable).V(), while the leading icon uses c0().
            jc.j(
                description,
                null, theme.a(comp, stable).V(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                descriptionStyle,
                comp, 0, 0, 131066
            )
            // The first comp.U() follows the column's title and description, and the second
            // follows the trailing icon: one for each comp.v() sequence above. New children must
            // keep this pairing so the trailing icon stays between the two calls.
            comp.U()
            X3_2.e(k0.H_2.a(icons.a()), null, null, theme.a(comp, stable).V(), comp, 48, 4)
            comp.U()

            H2_2.h(c1_2.p(companionModifier, h_2.j(spacing), 0.0f, 2, null), 0f, 0L, comp, 6, 6)
            ExtensionSwitchItemPublic(
                A_2.a(icons.a()),
                f_2.a(ResourceIds.detailsFirstSwitchTitle, comp, 0),
                f_2.a(ResourceIds.detailsFirstSwitchSubtitle, comp, 0),
                showSwitch,
                onSwitchChange,
                comp,
                0
            )
            H2_2.h(c1_2.p(companionModifier, h_2.j(spacing), 0.0f, 2, null), 0f, 0L, comp, 6, 6)
            ExtensionSwitchItemPublic(
                b2_2.a(icons.a()),
                f_2.a(ResourceIds.detailsSecondSwitchTitle, comp, 0),
                f_2.a(ResourceIds.detailsSecondSwitchSubtitle, comp, 0),
                showSecondSwitch,
                onSecondSwitchChange,
                comp,
                0
            )
            H2_2.h(c1_2.p(companionModifier, h_2.j(spacing), 0.0f, 2, null), 0f, 0L, comp, 6, 6)
            // Only this item receives onScanModeChange; the two switches above get showSwitch and
            // showSecondSwitch with their own callbacks.
            ExtensionSegmentedItemPublic(
                q2_2.a(icons.a()),
                f_2.a(ResourceIds.scanModeTitle, comp, 0),
                f_2.a(ResourceIds.scanModeSubtitle, comp, 0),
                scanMode,
                onScanModeChange,
                comp,
                0
            )
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(scope: G_2, composer: r_2, changed: Int) {
        renderDetails(scope, composer, changed)
    }
}
