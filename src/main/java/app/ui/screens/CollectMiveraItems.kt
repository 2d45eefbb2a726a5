/*
 * Maps each vault id to its folders, querying the folder DAO once per id; a repeated id is queried
 * again.
 */
package app.ui.screens

import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.mivera.MiveraFolder

private suspend fun collectMiveraItems(
    ids: List<Long>,
    database: PasswordDatabase
): Map<Long, List<MiveraFolder>> {
    return ids.associateWith { vaultId ->
        database.miveraFolderDao().getFoldersByVault(vaultId)
    }
}
