/*
 * Holds one shared composable row content for a button: an 18dp pencil icon, a 6dp gap and a
 * one-line label from a string resource that is cut with an ellipsis when it does not fit.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R

internal object PasswordFilterSingletons {
    /**
     * As a val on an object, the lambda is built once and every caller gets the same instance; the
     * icon's contentDescription is null, so the text alone labels the button.
     */
    val buttonContentLambda: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Create,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            stringResource(R.string.category_action_button_label),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
