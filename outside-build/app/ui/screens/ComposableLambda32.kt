package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import i0.a_2

internal object ComposableLambda32 {
    @Composable
    fun Content() {
        // This icon has a localized description, so screen readers announce it rather than
        // skipping it.
        Icon(
            imageVector = a_2.a(Icons.AutoMirrored.Filled),
            contentDescription = stringResource(ResourceIds.iconContentDescription)
        )
    }
}
