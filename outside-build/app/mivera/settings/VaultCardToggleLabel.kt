package app.mivera.settings

import Q0.s_2
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import k0.u0_2

@Composable
internal fun VaultCardToggleLabel(expanded: MutableState<Boolean>, iconAnimation: State<Float>) {
    // Reading iconAnimation.value during composition makes this icon recompose on every animation
    // frame.
    Icon(
        imageVector = u0_2.a(Icons.Default),
        contentDescription = if (expanded.value) "收起" else "展开",
        modifier = s_2.a(Modifier, iconAnimation.value)
    )
}
