/*
 * Supplies two fixed composable slots for an image import confirmation dialog: a cancel label for
 * a row-scoped button and the title text, both read from string resources.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ImageImportConfirmDialogComposables {
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.cancel))
    }

    val dialogLambda: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.image_import_confirm_title))
    }
}
