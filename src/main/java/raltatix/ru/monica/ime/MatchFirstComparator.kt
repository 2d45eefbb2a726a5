/*
 * Puts the larger matchesQuery result first, so with a Boolean result, matching entries lead; two
 * matches or two misses compare equal.
 */
package raltatix.ru.monica.ime

class MatchFirstComparator(
    private val service: MonicaInputMethodService,
    private val query: String?
) : Comparator<ImeEntryCandidate> {
    override fun compare(a: ImeEntryCandidate, b: ImeEntryCandidate): Int {
        val matchA = service.matchesQuery(a.entry, query)
        val matchB = service.matchesQuery(b.entry, query)
        return compareValues(matchB, matchA)
    }
}
