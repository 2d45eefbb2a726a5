/*
 * Fills a button's row with a storage icon sized 18 dp, a 6 dp gap and a label, emitted in that
 * order so a Row lays them out from start to end.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R

object ActionButtonContent {
    @Composable
    fun content(scope: RowScope) {
        Icon(Icons.Default.Storage, null, modifier = Modifier.size(18.dp))
        Spacer(modifier = Modifier.width(6.dp))
        // The label comes from string resources, so it follows the device locale. The sibling
        // button contents without stringResource use literal text that stays the same under every
        // locale.
        Text(stringResource(R.string.mdbx_action_label))
    }
}
