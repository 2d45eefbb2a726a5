package raltatix.ru.monica.ime

import raltatix.ru.monica.data.LocalMdbxDatabase

class MdbxReverseComparator : Comparator<LocalMdbxDatabase> {
    /**
     * Arguments are swapped, so true sorts before false: favorites come first.
     */
    override fun compare(a: LocalMdbxDatabase, b: LocalMdbxDatabase): Int =
        compareValues(b.isFavorite, a.isFavorite)
}
