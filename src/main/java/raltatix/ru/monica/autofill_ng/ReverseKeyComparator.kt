/*
 * Orders candidates by priority() alone, highest first, by swapping the compared arguments.
 */
package raltatix.ru.monica.autofill_ng

import matching.Candidate
import java.util.Comparator

class ReverseKeyComparator : Comparator<Candidate> {

    override fun compare(cand1: Candidate, cand2: Candidate): Int = compareValues(cand2.priority(), cand1.priority())
}
