package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda32 {

    /**
     * Message text. Long strings wrap because Text's softWrap defaults to true.
     */
    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.lastDialogMessage))
    }
}
