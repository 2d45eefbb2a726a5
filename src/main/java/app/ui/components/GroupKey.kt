/*
 * Keys a grouping either by local category or by KeePass group plus its database id.
 */
package app.ui.components

import database.KeePassGroupInfo
import raltatix.ru.monica.data.Category

sealed interface GroupKey {
    data class LocalCategory(val category: Category) : GroupKey
    data class KeePassGroup(val databaseId: Long, val group: KeePassGroupInfo) : GroupKey
}
