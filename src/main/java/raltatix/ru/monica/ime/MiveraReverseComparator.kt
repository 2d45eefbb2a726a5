package raltatix.ru.monica.ime

import raltatix.ru.monica.data.mivera.MiveraVault

class MiveraReverseComparator : Comparator<MiveraVault> {
    /**
     * Arguments are swapped, so true sorts before false: the default database comes first.
     */
    override fun compare(a: MiveraVault, b: MiveraVault): Int =
        compareValues(b.isDefault, a.isDefault)
}
