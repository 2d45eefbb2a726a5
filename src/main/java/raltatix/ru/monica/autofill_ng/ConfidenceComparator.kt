/*
 * Orders candidates by a wrapped comparator, and when it reports a tie, puts the candidate with
 * higher match confidence first.
 */
package raltatix.ru.monica.autofill_ng

import matching.Candidate
import java.util.Comparator

class ConfidenceComparator(
    private val comparator: Comparator<Candidate>
) : Comparator<Candidate> {
    override fun compare(o1: Candidate, o2: Candidate): Int {
        val comp = comparator.compare(o1, o2)
        return if (comp == 0) {
            // The arguments are swapped to get descending order.
            compareValues(o2.match.confidence, o1.match.confidence)
        } else comp
    }
}
