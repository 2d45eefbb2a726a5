package raltatix.ru.monica.ime

import raltatix.ru.monica.data.LocalKeePassDatabase

class KeePassReverseComparator : Comparator<LocalKeePassDatabase> {
    /**
     * Arguments are swapped, so true sorts before false: the default database comes first.
     */
    override fun compare(a: LocalKeePassDatabase, b: LocalKeePassDatabase): Int =
        compareValues(b.isDefault, a.isDefault)
}
