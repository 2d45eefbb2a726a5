package app.ui.screens

/**
 * Navigation state for the manager screens. Because the class is sealed, a `when` over it can be
 * exhaustive.
 */
sealed class ManagerState {
    data object HubState : ManagerState()

    data class SourceState(val source: StorageType) : ManagerState()

    // Screens that belong to a single database
    sealed class DatabaseState(open val databaseId: Long, open val source: StorageType?) : ManagerState()

    /**
     * Here source is nullable, unlike in SourceState, so a per-database screen can exist without a
     * storage type.
     */
    data class DetailState(override val databaseId: Long, override val source: StorageType?) : DatabaseState(databaseId, source)

    /**
     * Also carries the snapshot id. Data-class equality means equal ids produce equal states.
     */
    data class SnapshotStructureState(override val databaseId: Long, override val source: StorageType?, val snapshotId: String) : DatabaseState(databaseId, source)

    data class CommitHistoryState(override val databaseId: Long, override val source: StorageType?) : DatabaseState(databaseId, source)

    data class MaintenanceState(override val databaseId: Long, override val source: StorageType?) : DatabaseState(databaseId, source)

    data class ConflictState(override val databaseId: Long, override val source: StorageType?) : DatabaseState(databaseId, source)

    data class SnapshotsState(override val databaseId: Long, override val source: StorageType?) : DatabaseState(databaseId, source)
}
