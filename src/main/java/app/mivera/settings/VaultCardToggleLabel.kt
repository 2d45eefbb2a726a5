/*
 * Draws an expand/collapse chevron whose rotation in degrees is read from iconAnimation on each
 * recomposition. Its accessibility label reads 收起 (collapse) when expanded and 展开 (expand)
 * otherwise, and expanded is only read here, never written.
 */
package app.mivera.settings

import androidx.compose.ui.draw.rotate
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.filled.ExpandMore

@Composable
internal fun VaultCardToggleLabel(expanded: MutableState<Boolean>, iconAnimation: State<Float>) {
    Icon(
        imageVector = Icons.Default.ExpandMore,
        contentDescription = if (expanded.value) "收起" else "展开",
        modifier = Modifier.rotate(iconAnimation.value)
    )
}
