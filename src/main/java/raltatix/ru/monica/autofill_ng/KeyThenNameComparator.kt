/*
 * Wraps a comparator and breaks its ties by comparing the names of the candidates' kinds in
 * ascending natural order.
 */
package raltatix.ru.monica.autofill_ng

import matching.Candidate
import java.util.Comparator

class KeyThenNameComparator(private val comparator: Comparator<Candidate>) : Comparator<Candidate> {
    override fun compare(o1: Candidate, o2: Candidate): Int {
        val comp = comparator.compare(o1, o2)
        return if (comp == 0) compareValues(o1.kind.name, o2.kind.name) else comp
    }

}
