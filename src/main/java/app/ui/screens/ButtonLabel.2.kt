/*
 * Draws a connect button's label, with an 18 dp progress spinner and an 8 dp gap before the text
 * while the flag is true.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.foundation.layout.RowScope

/**
 * As a RowScope extension it can only be called inside a Row, so the spinner and the text line up
 * horizontally.
 */
@Composable
fun RowScope.ButtonLabel(showDBDropdown: MutableState<Boolean>) {
    if (showDBDropdown.value) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(18.dp),
            strokeWidth = 2.dp
        )
        Spacer(modifier = Modifier.width(8.dp))
    }
    Text(text = stringResource(ResourceIds.connectButton))
}
