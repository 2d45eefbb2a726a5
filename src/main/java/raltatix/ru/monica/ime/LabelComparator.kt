/*
 * Orders candidates by an inner comparator and breaks ties by title lowercased with the root
 * locale, so entries ranked equal sort alphabetically.
 */
package raltatix.ru.monica.ime

class LabelComparator(
    private val inner: Comparator<ImeEntryCandidate>
) : Comparator<ImeEntryCandidate> {
    override fun compare(a: ImeEntryCandidate, b: ImeEntryCandidate): Int {
        val result = inner.compare(a, b)
        if (result != 0) return result
        val titleA = a.entry.title.lowercase()
        val titleB = b.entry.title.lowercase()
        return compareValues(titleA, titleB)
    }
}
