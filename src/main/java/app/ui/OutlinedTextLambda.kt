/*
 * Row content lambda that shows the label of the passkey detail's outlined action, taken from
 * string resources.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal val OutlinedTextLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(ResourceIds.passkey_detail_outlined_action_label))
}
