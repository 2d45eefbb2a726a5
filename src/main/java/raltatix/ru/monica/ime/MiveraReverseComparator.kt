package raltatix.ru.monica.ime

import raltatix.ru.monica.data.mivera.MiveraVault

class MiveraReverseComparator : Comparator<MiveraVault> {
    /**
     * Arguments are swapped, so true sorts before false: favorites come first.
     */
    override fun compare(a: MiveraVault, b: MiveraVault): Int =
        compareValues(b.isFavorite, a.isFavorite)
}
