/*
 * Draws the favorite icon button. The icon and its tint both follow isExpanded. The click is only
 * forwarded to onClick, so flipping the state is up to the caller.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import h0.a_2
import k0.x0_2
import k0.y0_2
import res.StringRes
import n0.J4_2
import n0.T3_2
import n0.X3_2
import n0.c2_2
import r1.f_2

@Composable
internal fun RowScope.TopBarContent(onClick: () -> Unit, isExpanded: MutableState<Boolean>) {
    T3_2.l(
        onClick = onClick,
        icon = {
            X3_2.e(
                imageVector = if (isExpandedFlag(isExpanded)) y0_2.a(a_2.a.a()) else x0_2.a(a_2.a.a()),
                contentDescription = f_2.a(StringRes.favorite),
                tint = if (isExpandedFlag(isExpanded)) {
                    J4_2.a.a().c0()
                } else {
                    c2_2.a().current
                },
            )
        },
    )
}
