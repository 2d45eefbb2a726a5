/*
 * Draws a compact row that labels the password field type with an 18 dp icon followed by a
 * label-style title. Both the icon and the title are looked up by passing FieldType.PASSWORD to
 * getItemTypeIcon and itemTypeTitleResFor.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.data.FieldType

internal object PasswordEntryItem {

    @Composable
    fun content() {
        // Vertical centring keeps the 18 dp icon level with the text line, and the 8 dp spacing
        // separates them.
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no description, and the adjacent text carries the type name for screen
            // readers.
            Icon(
                imageVector = getItemTypeIcon(FieldType.PASSWORD),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            // itemTypeTitleResFor yields a resource id, and stringResource resolves it for the
            // current locale.
            Text(
                text = stringResource(itemTypeTitleResFor(FieldType.PASSWORD)),
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
