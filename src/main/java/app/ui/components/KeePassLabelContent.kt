/*
 * Shows one line of text telling where a KeePass database is stored, styled with the theme's
 * onSurface color and bodyMedium typography.
 */
package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raltatix.ru.monica.R
import raltatix.ru.monica.data.DatabaseLocation
import raltatix.ru.monica.data.LocalKeePassDatabase

@Composable
fun KeePassLabelContent(
    database: LocalKeePassDatabase
) {
    Text(
        text = if (database.storageLocation == DatabaseLocation.EXTERNAL) {
            stringResource(R.string.search_source_keepass_external)
        } else {
            stringResource(R.string.search_source_keepass_internal)
        },
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodyMedium
    )
}
