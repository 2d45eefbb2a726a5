package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import k0.V1_2
import L.u1_2

internal object TimelineLambda23 {
    /**
     * The icon is described, so it is announced on its own. The 18.dp argument matches the icons
     * in TimelineLambda8 and TimelineLambda24.
     */
    @Composable
    fun render() { Icon(
                        V1_2.a(Icons.Default),
                        stringResource(ResourceIds.mainActionLabel),
                        modifier = u1_2.q(Modifier, 18.dp),
                    )
    }
}
