/*
 * Orders backup files newest first by their modified value.
 */
package database

private class ReverseOrderComparator : Comparator<BackupFile> {
    override fun compare(a: BackupFile, b: BackupFile): Int {
        return compareValues(b.modified, a.modified)
    }
}
