/*
 * Content shows a fixed literal text, while instance is a stored composable lambda that shows the
 * localized option label.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda26 {
    @Composable
    fun Content() {
        Text(text = "QQ")
    }

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.optionLabel))
    }
}
