package app.ui.screens

import L.u1_2
import L.x1_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import k0.a1_2

object ImportDataLambda5 {
    @Composable
    fun Content(rowScope: RowScope) {
        // The contentDescription is null, so accessibility relies on the label text that follows.
        Icon(
            imageVector = a1_2.a(Icons.Default),
            contentDescription = null
        )
        // 8dp gap between the icon and the label
        x1_2.a(u1_2.v(Modifier, 8.dp))
        // The label comes last, so it sits after the icon and gap.
        Text(stringResource(ResourceIds.actionButtonLabel))
    }
}
