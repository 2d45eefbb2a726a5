/*
 * Shows a small progress spinner while the saving flag is true, and otherwise shows a save icon
 * labelled with the save string.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import h0.a_2
import k0.G_2
import L.u1_2
import res.StringRes
import n0.G7_2
import n0.X3_2
import r1.f_2

@Composable
internal fun LoadingIndicatorContent(savingState: MutableState<Boolean>) {
    if (readSavingState(savingState)) {
        // A 22dp by 22dp spinner with a 2dp stroke.
        G7_2.v(
            modifier = u1_2.v(u1_2.i(Modifier, 22.dp), 22.dp),
            strokeWidth = 2.dp,
        )
        return
    }

    X3_2.e(
        imageVector = G_2.a(a_2.a.a()),
        contentDescription = f_2.a(StringRes.save),
    )
}
