/*
 * Draws one clickable row for a KeePass group, titled by its depth-formatted name and subtitled by
 * its ancestor segments, and reports the chosen group path to onPathSelected.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import database.GroupPaths
import database.KeePassGroupInfo
import k0.E0_2
import raltatix.ru.monica.data.LocalKeePassDatabase

internal class CategoryPathItem(
    private val info: KeePassGroupInfo,
    private val onPathSelected: ((String, String, String, String) -> Unit)?,
    private val group: GroupKey,
    private val database: LocalKeePassDatabase,
    private val pending: MutableState<CategoryNode?>
) {
    @Composable
    fun renderPath() {
        // Example: the segments Root, Work, Mail give the subtitle "Work > Mail".
        val levels = GroupPaths.splitPath(info.path)
        // Subtitle shows the path without its first segment, or nothing when that is empty
        val parentSegments = levels.drop(1)

        // On click the callback gets the group key's database id, its group's id, this database's
        // id and the path, in that order; group must be a GroupKey.KeePassGroup, and that cast is
        // what lets group.group compile.
        CategoryOptionRow(
            title = formatDisplayName(info.name, info.depth),
            icon = E0_2.a(Icons.Default),
            onClick = {
                onPathSelected?.invoke(
                    (group as GroupKey.KeePassGroup).databaseId,
                    group.group.id,
                    database.id,
                    info.path
                )
                clearPendingItem(pending)
            },
            subtitle = parentSegments.takeIf { it.isNotEmpty() }?.joinToString(" > ")
        )
    }
}
