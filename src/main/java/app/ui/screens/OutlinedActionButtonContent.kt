/*
 * Fills a button's row with an extension icon, a 6 dp gap and a label taken from string resources.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R

object OutlinedActionButtonContent {
    @Composable
    fun content(scope: RowScope) {
        // Without a size modifier the icon keeps Material3's default 24 dp, larger than the 18 dp
        // icons in most sibling button contents.
        Icon(Icons.Default.Extension, null)
        Spacer(modifier = Modifier.width(6.dp))
        Text(stringResource(R.string.mdbx_outlined_action_label))
    }
}
