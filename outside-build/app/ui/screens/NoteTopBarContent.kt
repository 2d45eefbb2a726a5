package app.ui.screens

import I1.h_2
import L.u1_2
import L0.m_2
import app.monica.content.ResourceIds
import h0.a_2
import k0.G_2
import n0.G7_2
import n0.J4_2
import n0.X3_2
import r1.f_2
import s0.r_2
import s0.t_2

/**
 * Shows either the indicator or the action icon. isHighlighted is read only when showIndicator is
 * false.
 */
internal class NoteTopBarContent(
    private val showIndicator: Boolean,
    private val isHighlighted: Boolean
) : (r_2, Int) -> Unit {
    override fun invoke(
        composer: r_2,
        changed: Int
    ) {
        // Skip recomposition when nothing changed
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(
                    878455533,
                    changed,
                    -1,
                    "raltatix.ru.monica.ui.screens.FullScreenNoteTopBar.<anonymous>.<anonymous>.<anonymous> (AddEditNoteScreen.kt:1544)"
                )
            }
            // Each branch opens composer.X with its own key and closes with composer.N, so the
            // pairs must stay balanced on every path.
            if (showIndicator) {
                composer.X(1074898306)
                // The indicator is 18 units square with a 2-unit stroke and uses the same V()
                // color as an unhighlighted icon.
                val modifier = u1_2.q(m_2.a_5, h_2.j(18))
                val strokeWidth = h_2.j(2)
                G7_2.v(
                    modifier,
                    J4_2.a.a(composer, J4_2.b).V(),
                    strokeWidth,
                    0L,
                    0,
                    0.0f,
                    composer,
                    390,
                    56
                )
                composer.N()
            } else {
                composer.X(1075171664)
                val icon = G_2.a(a_2.a.a())
                val string = f_2.a(ResourceIds.actionIconDescription, composer, 0)
                // Highlighted uses M() and regular uses V(), each inside its own keyed pair.
                val color = if (isHighlighted) {
                    composer.X(1075366127)
                    val highlighted = J4_2.a.a(composer, J4_2.b).M()
                    composer.N()
                    highlighted
                } else {
                    composer.X(1075462568)
                    val regular = J4_2.a.a(composer, J4_2.b).V()
                    composer.N()
                    regular
                }
                X3_2.e(
                    icon,
                    string,
                    null,
                    color,
                    composer,
                    0,
                    4
                )
                composer.N()
            }
            if (t_2.k()) {
                t_2.n()
            }
        }
    }
}
