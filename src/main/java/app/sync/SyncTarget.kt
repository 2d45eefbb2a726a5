package app.sync

/** What a sync request covers. */
sealed class SyncTarget {
    /** The items of [dataTypes], of one vault or, with a null [vaultId], of every source. */
    data class DataTypes(val vaultId: Long?, val dataTypes: Set<SyncDataType>) : SyncTarget()
}
