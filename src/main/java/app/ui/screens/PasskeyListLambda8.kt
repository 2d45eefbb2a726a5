package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda8 {

    @Composable
    fun content() {
        // Color is onSurface, not onSurfaceVariant as in Lambda1 to 4, at 0.6 alpha.
        Icon(Icons.Default.Close, stringResource(ResourceIds.entryIconDescription),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
    }
}
