/*
 * Sorts favorite authenticator entries first: with the arguments swapped, true sorts before false.
 */
package raltatix.ru.monica.ime

import app.ime.MonicaImeAuthenticatorEntry

class ReverseKeyComparator : Comparator<MonicaImeAuthenticatorEntry> {
    override fun compare(a: MonicaImeAuthenticatorEntry, b: MonicaImeAuthenticatorEntry): Int =
        compareValues(b.isFavorite, a.isFavorite)
}
