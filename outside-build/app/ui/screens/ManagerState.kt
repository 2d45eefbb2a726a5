package app.ui.screens

/**
 * Navigation state for the manager screens. Because the class is sealed, a `when` over it can be
 * exhaustive.
 */
sealed class ManagerState {
    data object Hub : ManagerState()

    data class Source(val source: StorageType) : ManagerState()

    // Screens that belong to a single database
    sealed class DatabaseState(open val databaseId: Long, open val source: StorageType?) : ManagerState()

    /**
     * Here source is nullable, unlike in Source, so a per-database screen can exist without a
     * storage type.
     */
    data class Detail(override val databaseId: Long, override val source: StorageType?) : DatabaseState(databaseId, source)

    /**
     * Also carries the snapshot id. Data-class equality means equal ids produce equal states.
     */
    data class SnapshotStructure(override val databaseId: Long, override val source: StorageType?, val snapshotId: String) : DatabaseState(databaseId, source)

    data class CommitHistory(override val databaseId: Long, override val source: StorageType?) : DatabaseState(databaseId, source)

    data class Maintenance(override val databaseId: Long, override val source: StorageType?) : DatabaseState(databaseId, source)

    data class Conflict(override val databaseId: Long, override val source: StorageType?) : DatabaseState(databaseId, source)

    data class Snapshots(override val databaseId: Long, override val source: StorageType?) : DatabaseState(databaseId, source)
}
