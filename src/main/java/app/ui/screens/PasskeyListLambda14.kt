package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda14 {

    /**
     * Same shape as PasskeyListLambda13; only the icon and the label differ.
     */
    @Composable
    fun content(scope: RowScope) {
        val icon: ImageVector = Icons.Default.Delete
        // Reused as the base for both size calls, so neither size is chained onto the other.
        val modifier = Modifier
        Icon(icon, null, modifier.size(18.dp))
        // Runs after the icon and before the label; the three calls keep that order.
        Spacer(modifier.width(8.dp))
        Text(stringResource(ResourceIds.secondaryIconButtonLabel))
    }
}
