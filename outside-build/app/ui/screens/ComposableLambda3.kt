package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda3 {
    @Composable
    fun Content() {
        // The label comes from string resources, so it follows the current locale.
        Text(text = stringResource(ResourceIds.optionLabel))
    }
}
