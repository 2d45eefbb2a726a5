/*
 * Wraps a comparator and breaks its ties with the service's per-kind priority, so the kind with
 * higher priority comes first.
 */
package raltatix.ru.monica.autofill_ng

import matching.Candidate
import java.util.Comparator

/**
 * 候选排序：同分按类型优先级比较（priority 降序）
 */
class PriorityComparator(
    private val comparator: Comparator<Candidate>,
    private val service: MonicaAutofillServiceNg
) : Comparator<Candidate> {

    override fun compare(a: Candidate, b: Candidate): Int = comparator.compare(a, b)
        .let { comp ->
            if (comp == 0)
                // Putting b before a gives descending order, and the service is looked up only on
                // ties.
                compareValues(service.priorityOf(b.kind), service.priorityOf(a.kind))
            else
                comp
        }

}
