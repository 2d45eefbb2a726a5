package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

// Text label loaded from a string resource.
internal object NoContentText {
    @Composable
    operator fun invoke() {
        // The text is looked up through ResourceIds.No, not hard-coded.
        Text(stringResource(ResourceIds.No))
    }
}
