package raltatix.ru.monica.ime

import raltatix.ru.monica.data.LocalMdbxDatabase

class MdbxReverseComparator : Comparator<LocalMdbxDatabase> {
    /**
     * Arguments are swapped, so true sorts before false: the default database comes first.
     */
    override fun compare(a: LocalMdbxDatabase, b: LocalMdbxDatabase): Int =
        compareValues(b.isDefault, a.isDefault)
}
