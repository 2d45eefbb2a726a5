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
 * The same icon and size as the MDBX button; only the content description differs.
 */
@Composable
internal fun KeePassSyncButtonContent(
    alpha: Float
) {
    Icon(
        imageVector = s2_2.a(a_2.a.a()),
        contentDescription = "同步 KeePass 数据库",
        modifier = u1_2.q(Modifier, 19.dp)
            .graphicsLayer { n(alpha) }
    )
}
