/*
 * Provides a reusable row-scoped composable that lays out an icon, an 8 dp gap and the
 * filledActionLabel string, in that order, for slots such as button content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import h0.a_2
import k0.g_2

internal object ComposableLambda4 {

    val instance: @Composable (RowScope.() -> Unit) = {
        Icon(g_2.a(a_2.a.a()), contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.filledActionLabel))
    }
}
