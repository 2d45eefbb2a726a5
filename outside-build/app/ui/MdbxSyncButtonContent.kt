package app.ui

import L.u1_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import h0.a_2
import k0.s2_2

/**
 * A 19 dp sync icon whose alpha is applied in graphicsLayer; the description names MDBX.
 */
@Composable
internal fun MdbxSyncButtonContent(
    alpha: Float
) {
    Icon(
        imageVector = s2_2.a(a_2.a.a()),
        contentDescription = "同步 MDBX 数据库",
        modifier = u1_2.q(Modifier, 19.dp)
            .graphicsLayer { n(alpha) }
    )
}
