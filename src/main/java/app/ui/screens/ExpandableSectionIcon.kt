package app.ui.screens

import h0.Icons
import k0.t0_2
import k0.u0_2
import n0.Icon
import s0.Composable

private class ExpandableSectionIcon(
    private val expanded: Boolean
) {
    @Composable
    fun Content() {
        // The icon vector follows the expanded flag. It has no description, so it is decorative
        // only.
        Icon(
            imageVector = if (expanded) t0_2.a(Icons.a.a()) else u0_2.a(Icons.a.a()),
            contentDescription = null
        )
    }
}
