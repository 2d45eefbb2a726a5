/*
 * Orders MdbxVaultService.SortableRecord values ascending by their sortKey, compared with Kotlin's
 * compareValues.
 */
package app.vault

private object SortableRecordComparator : Comparator<MdbxVaultService.SortableRecord> {
    override fun compare(left: MdbxVaultService.SortableRecord, right: MdbxVaultService.SortableRecord): Int =
        compareValues(left.sortKey(), right.sortKey())
}
