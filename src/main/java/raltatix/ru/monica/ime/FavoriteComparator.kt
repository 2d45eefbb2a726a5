/*
 * Orders candidates by an inner comparator first and breaks ties by descending favorite value, so
 * with a Boolean favorite, true sorts first.
 */
package raltatix.ru.monica.ime

class FavoriteComparator(
    private val inner: Comparator<ImeEntryCandidate>
) : Comparator<ImeEntryCandidate> {
    override fun compare(a: ImeEntryCandidate, b: ImeEntryCandidate): Int {
        val result = inner.compare(a, b)
        if (result != 0) return result
        return compareValues(b.entry.favorite, a.entry.favorite)
    }
}
