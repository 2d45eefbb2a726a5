/*
 * Orders candidates by score() alone, lowest first, and leaves ties equal.
 */
package raltatix.ru.monica.autofill_ng

import matching.Candidate
import java.util.Comparator

/**
 * 候选排序：按 score 升序
 */
class ScoreComparator : Comparator<Candidate> {
    override fun compare(a: Candidate, b: Candidate): Int = compareValues(a.score(), b.score())
}
