package app.ui.screens

import I1.dp
import L.size
import L0.Modifier
import h0.Icons
import k0.F1_2
import k0.I1_2
import k0.n1_2
import k0.q0_2
import n0.Icon
import s0.Composable

@Composable
internal fun TemplateIconSlot(label: String, eqA: String, eqB: String, eqC: String) {
    // Labels are checked against eqA, eqB and eqC in that order; any other label gets the last
    // icon.
    Icon(
        if (label == eqA) q0_2.a(Icons.Default) else if (label == eqB) I1_2.a(Icons.Default) else if (label == eqC) n1_2.a(Icons.Default) else F1_2.a(Icons.Default),
        null,
        Modifier.size(16.dp)
    )
}
