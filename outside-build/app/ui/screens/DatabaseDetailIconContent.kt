package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import h0.a_2
import k0.K2_2
import k0.L2_2

class DatabaseDetailIconContent(private val toggleState: MutableState<Boolean>) {
    @Composable
    fun drawIcon() {
        // Reading value here makes the icon recompose on each toggle. true and false each map to
        // their own icon.
        Icon(
            imageVector = if (toggleState.value) L2_2.a(a_2.a) else K2_2.a(a_2.a),
            contentDescription = null
        )
    }
}
