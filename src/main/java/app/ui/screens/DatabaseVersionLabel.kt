/*
 * Maps a KdbxVersion to its localized label. Only KDBX3 gets the KDBX3 string, and every other
 * entry gets the KDBX4 string. It must run in composition because it calls stringResource.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.KdbxVersion

@Composable
internal fun databaseVersionLabel(version: KdbxVersion): String {
    return if (version == KdbxVersion.KDBX3) {
        stringResource(ResourceIds.kdbx3Version)
    } else {
        stringResource(ResourceIds.kdbx4Version)
    }
}
