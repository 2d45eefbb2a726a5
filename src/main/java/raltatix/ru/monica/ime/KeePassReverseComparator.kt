package raltatix.ru.monica.ime

import raltatix.ru.monica.data.LocalKeePassDatabase

class KeePassReverseComparator : Comparator<LocalKeePassDatabase> {
    /**
     * Arguments are swapped, so true sorts before false: favorites come first.
     */
    override fun compare(a: LocalKeePassDatabase, b: LocalKeePassDatabase): Int =
        compareValues(b.isFavorite, a.isFavorite)
}
