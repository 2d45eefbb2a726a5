/*
 * Bundles a group's UUID, its optional path key, and a recycle-bin membership flag.
 */
package database

import java.util.UUID

internal data class GroupTraversalContext(
    val pathKey: String?,
    val groupUuid: UUID,
    val isInRecycleBinByMeta: Boolean,
)
