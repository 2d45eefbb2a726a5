/*
 * Wraps a comparator and, when it reports a tie, orders candidates by ascending score().
 */
package raltatix.ru.monica.autofill_ng

import matching.Candidate
import java.util.Comparator

class IntKeyComparator(private val comparator: Comparator<Candidate>) : Comparator<Candidate> {
    override fun compare(o1: Candidate, o2: Candidate): Int = comparator.compare(o1, o2).let {
        // The lower score comes first.
        if (it == 0) compareValues(o1.score(), o2.score()) else it
    }
}
