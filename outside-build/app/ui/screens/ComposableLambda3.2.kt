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
import k0.Y_2

internal object ComposableLambda3 {

    /**
     * Shares its label with ComposableLambda5, which drops the icon and spacer. Editing that
     * string resource changes both.
     */
    val instance: @Composable (RowScope.() -> Unit) = {
        Icon(Y_2.a(a_2.a.a()), contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.dialogActionLabel))
    }
}
