/*
 * Row content lambda that shows the batch move text button's label, taken from string resources.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal val TextButtonLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(ResourceIds.password_batch_move_text_button_label))
}
