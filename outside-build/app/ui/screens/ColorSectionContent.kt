/*
 * Renders a color scheme preview by nesting renderers that all receive the same c1_2 colorScheme
 * and pass one r_2 through every call. ColorSectionContent emits a column holding a row of five
 * ColorChip swatches and then two tb.h surfaces. Their contents are PreviewTopBarContent and
 * PreviewCardContent, each wrapped by z_2.e. Those in turn wrap PreviewAvatarContent, the two
 * button renderers and SurfaceNoteContent. Each class answers invoke by calling render and
 * returning K_2.a. Within a render, each r.v() setup is closed by a later r.U(), and everything
 * emitted between the two belongs to that layout.
 */
package app.ui.screens

import E0.z_2
import I1.h_2
import L.D_2
import L.o1_2
import L.q_2
import L.r1_2
import L.s1_2
import L.u1_2
import L.x1_2
import L0.c_2
import L0.j_2
import L0.m_2
import W6.K_2
import l7.p_2
import m1.g_2
import n0.J4_2
import n0.X3_2
import n0.c1_2
import n0.jc
import n0.tb
import r1.f_2
import app.monica.content.ResourceIds
import s0.M2_2
import s0.r_2
import s0.t_2

// Swatches of the color scheme followed by two preview surfaces.
internal class ColorSectionContent(private val colorScheme: c1_2) : p_2<r_2, Int, K_2> {
    /**
     * Fulfils the p_2 contract by delegating to render; all the work happens there, and the K_2.a
     * result carries no data.
     */
    override fun invoke(p1: r_2, p2: Int): K_2 {
        render(p1, p2)
        return K_2.a
    }

    fun render(r: r_2, i: Int) {
        // The low two bits of i decide the branch. When they equal 2 (i = 2, 6, 10, …) and r.w()
        // also returns true, only r.F() runs and nothing is emitted. Any other value, for example
        // i = 3 or i = 4, takes the full branch below.
        if ((i and 3) == 2 && r.w()) {
            r.F()
        } else {
            // This t_2.o call and the t_2.n call at the end of the branch are each guarded by
            // t_2.k(). The key passed here, -2111885731, belongs to this renderer alone.
            if (t_2.k()) {
                t_2.o(-2111885731, i, -1,
                    "example.app.ui.screens.CustomColorSettingsScreen.<anonymous>.<anonymous>.<anonymous> (CustomColorSettingsScreen.kt:393)")
            }
            val a5 = m_2.a_5
            val modifier = L.c1_2.n(u1_2.h(a5, 0.0f, 1, null), h_2.j(16f))
            val arrangementDefaults = L.h_2.a
            val arrangement = arrangementDefaults.p(h_2.j(12f))
            val alignment = c_2.a
            // Column layout node
            val columnPolicy = D_2.a(arrangement, alignment.k(), r, 6)
            // The hash from s0.m_2.b and the value from r.K() are read before r.v(). They are
            // handed to the updater only after the node has been set up, so moving these reads
            // after r.v() changes what they observe.
            val hashCode = s0.m_2.b(r, 0).hashCode()
            val localMap = r.K()
            val columnModifier = j_2.e(r, modifier)
            val node = g_2.j
            val factory = node.b()
            // When r.z() is null, s0.m_2.d() runs first. After that, r.n() selects between r.E
            // with factory and r.M(). Both branches are followed by the same five updater writes,
            // so the layout ends up with identical settings either way.
            if (r.z() == null) {
                s0.m_2.d()
            }
            r.v()
            if (r.n()) {
                r.E(factory)
            } else {
                r.M()
            }
            // The writes go to node's d, f, c, a and e slots in that order, carrying the policy,
            // local map, hash, the a() entry and the modifier. The row below repeats this exact
            // order with its own values.
            val updater = M2_2.b(r)
            M2_2.f(updater, columnPolicy, node.d())
            M2_2.f(updater, localMap, node.f())
            M2_2.f(updater, hashCode, node.c())
            M2_2.d(updater, node.a())
            M2_2.f(updater, columnModifier, node.e())
            // Row layout node holding the swatches
            val rowPolicy = o1_2.b(arrangementDefaults.p(h_2.j(6f)), alignment.l(), r, 6)
            val rowHashCode = s0.m_2.b(r, 0).hashCode()
            val rowLocalMap = r.K()
            val rowModifier = j_2.e(r, a5)
            val rowFactory = node.b()
            if (r.z() == null) {
                s0.m_2.d()
            }
            r.v()
            if (r.n()) {
                r.E(rowFactory)
            } else {
                r.M()
            }
            val rowUpdater = M2_2.b(r)
            M2_2.f(rowUpdater, rowPolicy, node.d())
            M2_2.f(rowUpdater, rowLocalMap, node.f())
            M2_2.f(rowUpdater, rowHashCode, node.c())
            M2_2.d(rowUpdater, node.a())
            M2_2.f(rowUpdater, rowModifier, node.e())
            // Swatches read c0, h0, v0, p0 and E from colorScheme in that order. Reordering these
            // calls reorders the swatches; none of them depends on another.
            ColorChipsKt.ColorChip(colorScheme.c0(), r, 0)
            ColorChipsKt.ColorChip(colorScheme.h0(), r, 0)
            ColorChipsKt.ColorChip(colorScheme.v0(), r, 0)
            ColorChipsKt.ColorChip(colorScheme.p0(), r, 0)
            ColorChipsKt.ColorChip(colorScheme.E(), r, 0)
            // This call ends the row. It must come before the surfaces, otherwise they would be
            // emitted inside the row beside the swatches rather than below it in the column.
            r.U()
            // The 18 is shared by both surfaces' S.h_2.e shape arguments, so editing it changes
            // both.
            val f = 18f
            // Each z_2.e key equals the key its child passes to t_2.o: 1365595308 for
            // PreviewTopBarContent and 1112200661 for PreviewCardContent. Editing one without the
            // other breaks that match.
            tb.h(null, S.h_2.e(h_2.j(f)), colorScheme.o0(), 0L, 0.0f, 0.0f, null,
                z_2.e(1365595308, true, PreviewTopBarContent(colorScheme), r, 54), r, 12582912, 121)
            tb.h(null, S.h_2.e(h_2.j(f)), colorScheme.q0(), 0L, 0.0f, 0.0f, null,
                z_2.e(1112200661, true, PreviewCardContent(colorScheme), r, 54), r, 12582912, 121)
            // This second r.U() ends the column. Together with the row's r.U(), it balances the
            // two r.v() setups in this render.
            r.U()
            if (t_2.k()) {
                t_2.n()
            }
        }
    }
}

// Top bar of the preview: icon, title and a small lettered surface.
internal class PreviewTopBarContent(private val colorScheme: c1_2) : p_2<r_2, Int, K_2> {
    override fun invoke(p1: r_2, p2: Int): K_2 {
        render(p1, p2)
        return K_2.a
    }

    fun render(r: r_2, i: Int) {
        // This is the same two-bit test on i as in ColorSectionContent.render.
        if ((i and 3) == 2 && r.w()) {
            r.F()
        } else {
            if (t_2.k()) {
                // The key 1365595308 is the one ColorSectionContent gives z_2.e when wrapping this
                // content.
                t_2.o(1365595308, i, -1,
                    "example.app.ui.screens.CustomColorSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomColorSettingsScreen.kt:411)")
            }
            val a5 = m_2.a_5
            val fillWidth = u1_2.h(a5, 0.0f, 1, null)
            val f = 12f
            val horizontal = h_2.j(f)
            val f1 = 10f
            // The 12 in f serves both this modifier and the icon size passed to u1_2.q. The 10 in
            // f1 serves both this modifier and the avatar surface's shape, so editing either value
            // moves two places at once.
            val modifier = L.c1_2.o(fillWidth, horizontal, h_2.j(f1))
            val verticalAlignment = c_2.a.i()
            // Row layout node
            val rowPolicy = o1_2.b(L.h_2.a.h(), verticalAlignment, r, 48)
            val hashCode = s0.m_2.b(r, 0).hashCode()
            val localMap = r.K()
            val rowModifier = j_2.e(r, modifier)
            val node = g_2.j
            val factory = node.b()
            if (r.z() == null) {
                s0.m_2.d()
            }
            r.v()
            if (r.n()) {
                r.E(factory)
            } else {
                r.M()
            }
            val updater = M2_2.b(r)
            M2_2.f(updater, rowPolicy, node.d())
            M2_2.f(updater, localMap, node.f())
            M2_2.f(updater, hashCode, node.c())
            M2_2.d(updater, node.a())
            M2_2.f(updater, rowModifier, node.e())
            val rowScope = s1_2.a
            // Icon tint c0 is the same colorScheme entry as the first swatch and the avatar
            // surface, so all three follow that one color.
            val icon = k0.I_2.a(h0.a_2.a.a())
            val iconTint = colorScheme.c0()
            X3_2.e(icon, null, u1_2.q(a5, h_2.j(f)), iconTint, r, 432, 0)
            x1_2.a(u1_2.v(a5, h_2.j(8f)), r, 6)
            val title = f_2.a(ResourceIds.previewTopBarTitle, r, 0)
            val titleColor = colorScheme.U()
            val titleStyle = J4_2.a.e(r, J4_2.b).s()
            // Only the title receives a modifier from r1_2.b with rowScope and 1.0f. The icon, the
            // spacer and the avatar keep the sizes given to them.
            jc.j(title, r1_2.b(rowScope, a5, 1.0f, false, 2, null), titleColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, titleStyle, r, 0, 0, 131064)
            // The avatar surface comes last in the row, after the icon, the 8 spacer and the
            // title. Its content key, 1586528747, matches PreviewAvatarContent.
            tb.h(null, S.h_2.e(h_2.j(f1)), colorScheme.c0(), 0L, 0.0f, 0.0f, null,
                z_2.e(1586528747, true, PreviewAvatarContent(colorScheme), r, 54), r, 12582912, 121)
            // This closes the only layout opened in this render.
            r.U()
            if (t_2.k()) {
                t_2.n()
            }
        }
    }
}

/**
 * Draws the single letter "A" in colorScheme.M(). It opens no layout, so, unlike its parents, it
 * calls r.U() zero times.
 */
internal class PreviewAvatarContent(private val colorScheme: c1_2) : p_2<r_2, Int, K_2> {
    override fun invoke(p1: r_2, p2: Int): K_2 {
        render(p1, p2)
        return K_2.a
    }

    fun render(r: r_2, i: Int) {
        if ((i and 3) == 2 && r.w()) {
            r.F()
        } else {
            if (t_2.k()) {
                // The key 1586528747 matches the z_2.e call in PreviewTopBarContent.
                t_2.o(1586528747, i, -1,
                    "example.app.ui.screens.CustomColorSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomColorSettingsScreen.kt:434)")
            }
            val color = colorScheme.M()
            jc.j("A", L.c1_2.o(m_2.a_5, h_2.j(8f), h_2.j(2f)), color, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, J4_2.a.e(r, J4_2.b).w(), r, 54, 0, 131064)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }
}

// Card of the preview: title, divider, two buttons and a note surface.
internal class PreviewCardContent(private val colorScheme: c1_2) : p_2<r_2, Int, K_2> {
    override fun invoke(p1: r_2, p2: Int): K_2 {
        render(p1, p2)
        return K_2.a
    }

    fun render(r: r_2, i: Int) {
        if ((i and 3) == 2 && r.w()) {
            r.F()
        } else {
            if (t_2.k()) {
                t_2.o(1112200661, i, -1,
                    "example.app.ui.screens.CustomColorSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomColorSettingsScreen.kt:448)")
            }
            val a5 = m_2.a_5
            val fillWidth = u1_2.h(a5, 0.0f, 1, null)
            val f = 12f
            val modifier = L.c1_2.n(fillWidth, h_2.j(f))
            val arrangementDefaults = L.h_2.a
            val arrangement = arrangementDefaults.i()
            val alignment = c_2.a
            // Column layout node
            val columnPolicy = D_2.a(arrangement, alignment.k(), r, 0)
            val hashCode = s0.m_2.b(r, 0).hashCode()
            val localMap = r.K()
            val columnModifier = j_2.e(r, modifier)
            val node = g_2.j
            val factory = node.b()
            if (r.z() == null) {
                s0.m_2.d()
            }
            r.v()
            if (r.n()) {
                r.E(factory)
            } else {
                r.M()
            }
            val updater = M2_2.b(r)
            M2_2.f(updater, columnPolicy, node.d())
            M2_2.f(updater, localMap, node.f())
            M2_2.f(updater, hashCode, node.c())
            M2_2.d(updater, node.a())
            M2_2.f(updater, columnModifier, node.e())
            // The title takes no modifier (null) and is colored with U(), the same entry used for
            // the top bar title.
            jc.j(f_2.a(ResourceIds.previewCardTitle, r, 0), null, colorScheme.U(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, J4_2.a.e(r, J4_2.b).c(), r, 0, 0, 131066)
            // The spacers use 6 above the divider and 10 below it, and 10 again after the button
            // row.
            x1_2.a(u1_2.i(a5, h_2.j(6f)), r, 6)
            // One pixel high divider line
            q_2.b(E.j_2.d(u1_2.i(u1_2.h(a5, 0.0f, 1, null), h_2.j(1f)), colorScheme.b0(), null, 2, null), r, 0)
            val f1 = 10f
            x1_2.a(u1_2.i(a5, h_2.j(f1)), r, 6)
            // Row layout node holding the two buttons
            val rowPolicy = o1_2.b(arrangementDefaults.p(h_2.j(8f)), alignment.l(), r, 6)
            val rowHashCode = s0.m_2.b(r, 0).hashCode()
            val rowLocalMap = r.K()
            val rowModifier = j_2.e(r, a5)
            val rowFactory = node.b()
            if (r.z() == null) {
                s0.m_2.d()
            }
            r.v()
            if (r.n()) {
                r.E(rowFactory)
            } else {
                r.M()
            }
            val rowUpdater = M2_2.b(r)
            M2_2.f(rowUpdater, rowPolicy, node.d())
            M2_2.f(rowUpdater, rowLocalMap, node.f())
            M2_2.f(rowUpdater, rowHashCode, node.c())
            M2_2.d(rowUpdater, node.a())
            M2_2.f(rowUpdater, rowModifier, node.e())
            val rowScope = s1_2.a
            // Both buttons get the same r1_2.b(rowScope, a5, 1.0f, …) modifier, so the row treats
            // them alike. Their last flag is 120, while surfaces given null as the first argument
            // pass 121, a difference of bit 0 only.
            val primaryShape = S.h_2.e(h_2.j(f1))
            val primaryContainer = colorScheme.c0()
            tb.h(r1_2.b(rowScope, a5, 1.0f, false, 2, null), primaryShape, primaryContainer, 0L, 0.0f, 0.0f, null,
                z_2.e(-1664450614, true, PrimaryButtonContent(colorScheme), r, 54), r, 12582912, 120)
            val secondaryShape = S.h_2.e(h_2.j(f1))
            val secondaryContainer = colorScheme.i0()
            // The secondary button differs from the primary only in its container color, i0
            // instead of c0, and in its content key.
            tb.h(r1_2.b(rowScope, a5, 1.0f, false, 2, null), secondaryShape, secondaryContainer, 0L, 0.0f, 0.0f, null,
                z_2.e(-1789560511, true, SecondaryButtonContent(colorScheme), r, 54), r, 12582912, 120)
            // This ends the button row, so the spacer and the note surface after it go into the
            // column.
            r.U()
            x1_2.a(u1_2.i(a5, h_2.j(f1)), r, 6)
            // The note surface reuses f, the 12 that also sets the column's modifier.
            tb.h(null, S.h_2.e(h_2.j(f)), colorScheme.w0(), 0L, 0.0f, 0.0f, null,
                z_2.e(-973300314, true, SurfaceNoteContent(colorScheme), r, 54), r, 12582912, 121)
            // This closes the column, the last of the two layouts opened here.
            r.U()
            if (t_2.k()) {
                t_2.n()
            }
        }
    }
}

/**
 * Draws the primary label from ResourceIds.primaryButtonLabel in colorScheme.M(), the same entry
 * as the avatar letter. SecondaryButtonContent differs only in its resource id, its key and its
 * R() color.
 */
internal class PrimaryButtonContent(private val colorScheme: c1_2) : p_2<r_2, Int, K_2> {
    override fun invoke(p1: r_2, p2: Int): K_2 {
        render(p1, p2)
        return K_2.a
    }

    fun render(r: r_2, i: Int) {
        if ((i and 3) == 2 && r.w()) {
            r.F()
        } else {
            if (t_2.k()) {
                t_2.o(-1664450614, i, -1,
                    "example.app.ui.screens.CustomColorSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomColorSettingsScreen.kt:472)")
            }
            val label = f_2.a(ResourceIds.primaryButtonLabel, r, 0)
            val modifier = L.c1_2.p(u1_2.h(m_2.a_5, 0.0f, 1, null), 0.0f, h_2.j(8f), 1, null)
            val color = colorScheme.M()
            val style = J4_2.a.e(r, J4_2.b).u()
            // The label and the secondary label both pass H1.j_2.h(H1.j_2.b.a()) in the same
            // argument position, along with flags 48 and 130040.
            jc.j(label, modifier, color, null, 0L, null, null, null, 0L, null, H1.j_2.h(H1.j_2.b.a()), 0L, 0, false, 0, 0, null, style, r,
                48, 0, 130040)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }
}

/**
 * Renders the secondary label with colorScheme.R(). Apart from its resource id and its key, it is
 * identical to PrimaryButtonContent.
 */
internal class SecondaryButtonContent(private val colorScheme: c1_2) : p_2<r_2, Int, K_2> {
    override fun invoke(p1: r_2, p2: Int): K_2 {
        render(p1, p2)
        return K_2.a
    }

    fun render(r: r_2, i: Int) {
        if ((i and 3) == 2 && r.w()) {
            r.F()
        } else {
            if (t_2.k()) {
                t_2.o(-1789560511, i, -1,
                    "example.app.ui.screens.CustomColorSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomColorSettingsScreen.kt:487)")
            }
            val label = f_2.a(ResourceIds.secondaryButtonLabel, r, 0)
            val modifier = L.c1_2.p(u1_2.h(m_2.a_5, 0.0f, 1, null), 0.0f, h_2.j(8f), 1, null)
            val color = colorScheme.R()
            val style = J4_2.a.e(r, J4_2.b).u()
            jc.j(label, modifier, color, null, 0L, null, null, null, 0L, null, H1.j_2.h(H1.j_2.b.a()), 0L, 0, false, 0, 0, null, style, r,
                48, 0, 130040)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }
}

/**
 * Renders the note text with colorScheme.X() and style e(), using the shared 48 and 130040 flags.
 */
internal class SurfaceNoteContent(private val colorScheme: c1_2) : p_2<r_2, Int, K_2> {
    override fun invoke(p1: r_2, p2: Int): K_2 {
        render(p1, p2)
        return K_2.a
    }

    fun render(r: r_2, i: Int) {
        if ((i and 3) == 2 && r.w()) {
            r.F()
        } else {
            if (t_2.k()) {
                t_2.o(-973300314, i, -1,
                    "example.app.ui.screens.CustomColorSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomColorSettingsScreen.kt:503)")
            }
            val text = f_2.a(ResourceIds.surfaceNoteText, r, 0)
            // The note passes 10 and 8 as the two L.c1_2.o values, where the buttons pass only the
            // single 8.
            val modifier = L.c1_2.o(u1_2.h(m_2.a_5, 0.0f, 1, null), h_2.j(10f), h_2.j(8f))
            val color = colorScheme.X()
            val style = J4_2.a.e(r, J4_2.b).e()
            jc.j(text, modifier, color, null, 0L, null, null, null, 0L, null, H1.j_2.h(H1.j_2.b.a()), 0L, 0, false, 0, 0, null, style, r,
                48, 0, 130040)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }
}
